/*
 * Makes a reader for the Fixnum.constants[16] slot of XP::XP-STRUCTURE through
 * SYSTEM::MAKE-STRUCTURE-READER and installs it as the global function of XP::PREFIX-STACK-PTR. It
 * returns whatever %SET-SYMBOL-FUNCTION returns, and _values is cleared between the two calls.
 */
package org.jallelix.lisp;

public final class pprint_85 extends CompiledPrimitive
{
    static final Symbol PREFIX_STACK_PTR = Lisp.internInPackage("PREFIX-STACK-PTR", "XP");
    static final Symbol XP_STRUCTURE = Lisp.internInPackage("XP-STRUCTURE", "XP");
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger SLOT_INDEX = Fixnum.constants[16];
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX,
                                             XP_STRUCTURE);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, PREFIX_STACK_PTR, reader);
    }

    public pprint_85() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
