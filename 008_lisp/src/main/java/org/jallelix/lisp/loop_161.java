/*
 * Installs a reader for slot index 3 of LOOP-COLLECTOR as the function of LOOP-COLLECTOR-TEMPVARS.
 * SYSTEM::MAKE-STRUCTURE-READER builds the reader and %SET-SYMBOL-FUNCTION binds it.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_161 extends CompiledPrimitive
{
    public loop_161()
    {
        super(NIL, NIL);
    }

    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol LOOP_COLLECTOR_TEMPVARS = Lisp.internInPackage("LOOP-COLLECTOR-TEMPVARS", "LOOP");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final LispInteger THREE = Fixnum.constants[3];

    static final Symbol LOOP_COLLECTOR = Lisp.internInPackage("LOOP-COLLECTOR", "LOOP");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // Slot 3 is the slot that loop_163 rewrites reads into. The function and the inline form
        // therefore see the same slot, and changing one index means changing the other.
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,THREE,LOOP_COLLECTOR);
        // _values is reset after the reader call so that no leftover values follow it.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,LOOP_COLLECTOR_TEMPVARS,reader);
    }
}
