/*
 * Installs a structure reader as the global function of LOOP-COLLECTOR-HISTORY.
 * SYSTEM::MAKE-STRUCTURE-READER builds the reader for slot index 2 of LOOP-COLLECTOR, and
 * %SET-SYMBOL-FUNCTION binds it to the symbol.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_156 extends CompiledPrimitive
{
    public loop_156()
    {
        super(NIL, NIL);
    }

    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol LOOP_COLLECTOR_HISTORY = Lisp.internInPackage("LOOP-COLLECTOR-HISTORY", "LOOP");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol LOOP_COLLECTOR = Lisp.internInPackage("LOOP-COLLECTOR", "LOOP");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // Index 2 matches the slot that loop_158 reads and loop_160 writes. Calls to this function
        // and the inline rewrites therefore reach the same slot.
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,TWO,LOOP_COLLECTOR);
        // _values is cleared after the reader is built so that values left by that call are not
        // carried into the next one.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,LOOP_COLLECTOR_HISTORY,reader);
    }
}
