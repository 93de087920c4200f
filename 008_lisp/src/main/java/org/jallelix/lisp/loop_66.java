/*
 * Installs a structure reader for the LOOP-UNIVERSE slot at SLOT_INDEX as the global function of
 * LOOP-UNIVERSE-TYPE-SYMBOLS. execute first asks SYSTEM::MAKE-STRUCTURE-READER for the reader and
 * clears the thread values that call left. It then hands the reader to
 * SYSTEM::%SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

public final class loop_66 extends CompiledPrimitive
{
    public loop_66()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol SET_SYMBOL_FUNCTION = 
                         Lisp.internInPackage("%SET-SYMBOL-FUNCTION",
                                                              "SYSTEM");

    static final Symbol LOOP_UNIVERSE_TYPE_SYMBOLS = 
        Lisp.internInPackage("LOOP-UNIVERSE-TYPE-SYMBOLS", "LOOP");

    static final Symbol MAKE_STRUCTURE_READER = 
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * Must match the index used by loop_68 and loop_70, which rewrite calls to this accessor and
     * stores into the same slot.
     */
    static final LispInteger SLOT_INDEX = (LispInteger) Fixnum.constants[4];

    static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE",
                                                             "LOOP");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX,
                                           LOOP_UNIVERSE);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, LOOP_UNIVERSE_TYPE_SYMBOLS,
                              reader);
    }
}
