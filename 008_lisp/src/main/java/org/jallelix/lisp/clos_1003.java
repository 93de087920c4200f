/*
 * Method body that takes the first three elements of the argument list it receives and returns
 * STD-FIND-METHOD-COMBINATION applied to them; the next-method function is not used.
 */
package org.jallelix.lisp;

public final class clos_1003 extends CompiledPrimitive {
    static final Symbol STD_FIND_METHOD_COMBINATION = Lisp.internInPackage("STD-FIND-METHOD-COMBINATION", "MOP");

    @Override
    public LispObject execute(LispObject args, LispObject next_emfun) {
        LispThread thread = LispThread.currentThread();
        LispObject a1 = args.car();
        LispObject a2 = args.cdr().car();
        LispObject a3 = args.cdr().cdr().car();
        return thread.execute(STD_FIND_METHOD_COMBINATION, a1, a2, a3);
    }

    public clos_1003() {
        super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
