/*
 * Makes a reader for the Fixnum.constants[15] slot of XP::XP-STRUCTURE through
 * SYSTEM::MAKE-STRUCTURE-READER and installs it as the global function of XP::PREFIX-STACK,
 * returning the result of %SET-SYMBOL-FUNCTION. The PREFIX-STACK read and write transforms inline
 * this same index, so changing it here alone would split called access from inlined access.
 */
package org.jallelix.lisp;

public final class pprint_80 extends CompiledPrimitive
{
    static final Symbol PREFIX_STACK = Lisp.internInPackage("PREFIX-STACK", "XP");
    static final Symbol XP_STRUCTURE = Lisp.internInPackage("XP-STRUCTURE", "XP");
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger SLOT_INDEX = Fixnum.constants[15];
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX,
                                             XP_STRUCTURE);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, PREFIX_STACK, reader);
    }

    public pprint_80() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
