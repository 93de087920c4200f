/*
 * Makes LOOP-UNIVERSE-KEYWORDS a function by asking MAKE-STRUCTURE-READER for a reader of slot 0
 * of LOOP-UNIVERSE and installing it with %SET-SYMBOL-FUNCTION. Slot 0 is where loop_45 puts the
 * :KEYWORDS value.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs LOOP-UNIVERSE-KEYWORDS as the reader of slot 0 of LOOP-UNIVERSE
public final class loop_46 extends CompiledPrimitive
{
    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol set_symbol_function = SET_SYMBOL_FUNCTION;
        final Symbol loop_universe_keywords = LOOP_UNIVERSE_KEYWORDS;
        // The reader is built before installation, and the thread's value record is cleared so
        // only the reader object carries over.
        final LispObject make_structure_reader =
            thread.execute(MAKE_STRUCTURE_READER, ZERO_CONSTANT, LOOP_UNIVERSE);
        thread._values = null;
        return thread.execute(set_symbol_function,
                loop_universe_keywords,
                make_structure_reader);
    }
    
    static final Symbol LOOP_UNIVERSE_KEYWORDS =
        internInPackage("LOOP-UNIVERSE-KEYWORDS", "LOOP");
    
    static final Symbol SET_SYMBOL_FUNCTION =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol MAKE_STRUCTURE_READER = 
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol LOOP_UNIVERSE =
        internInPackage("LOOP-UNIVERSE", "LOOP");
    
    // Slot index
    static final LispInteger ZERO_CONSTANT = Fixnum.constants[0];

    public loop_46()
    {
        super(NIL, NIL);
    }
}
