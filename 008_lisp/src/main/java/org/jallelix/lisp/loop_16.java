/*
 * Binds LOOP-MINIMAX-TEMP-VARIABLE to a reader for slot index 2 of the LOOP-MINIMAX structure.
 * SYSTEM::MAKE-STRUCTURE-READER builds the reader and %SET-SYMBOL-FUNCTION installs it.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_16 extends CompiledPrimitive
{
    public loop_16()
    {
        super(NIL, NIL);
    }

    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol LOOP_MINIMAX_TEMP_VARIABLE = Lisp.internInPackage("LOOP-MINIMAX-TEMP-VARIABLE", "LOOP");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol LOOP_MINIMAX = Lisp.internInPackage("LOOP-MINIMAX", "LOOP");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // This index counts slots of LOOP-MINIMAX, not LOOP-COLLECTOR, so it does not depend on
        // the index 2 used for LOOP-COLLECTOR-HISTORY.
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,TWO,LOOP_MINIMAX);
        // Clearing _values keeps any values from the reader call from carrying past it.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,LOOP_MINIMAX_TEMP_VARIABLE,reader);
    }
}
