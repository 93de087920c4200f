/*
 * Installs a structure reader for the LOOP-UNIVERSE slot at SLOT_INDEX as the function of
 * LOOP-UNIVERSE-TYPE-KEYWORDS. The reader is obtained from SYSTEM::MAKE-STRUCTURE-READER, the
 * thread values that call left are cleared, and the reader is then passed to
 * SYSTEM::%SET-SYMBOL-FUNCTION, whose result execute returns.
 */
package org.jallelix.lisp;

public final class loop_71 extends CompiledPrimitive
{
    public loop_71()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol SET_SYMBOL_FUNCTION = 
                         Lisp.internInPackage("%SET-SYMBOL-FUNCTION",
                                                              "SYSTEM");

    static final Symbol LOOP_UNIVERSE_TYPE_KEYWORDS = 
        Lisp.internInPackage("LOOP-UNIVERSE-TYPE-KEYWORDS", "LOOP");

    static final Symbol MAKE_STRUCTURE_READER = 
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * Must match the index in loop_73, which rewrites calls to this accessor into a direct read of
     * the same slot.
     */
    static final LispInteger SLOT_INDEX = (LispInteger) Fixnum.constants[5];

    static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE",
                                                             "LOOP");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX,
                                           LOOP_UNIVERSE);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, LOOP_UNIVERSE_TYPE_KEYWORDS,
                              reader);
    }
}
