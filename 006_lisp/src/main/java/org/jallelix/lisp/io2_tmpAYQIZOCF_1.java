/*
 * Method function that applies METHOD_BODY to the argument list ARGS; NEXT-EMFUN is accepted but
 * not passed on.
 */
package org.jallelix.lisp;

public final class io2_tmpAYQIZOCF_1 extends CompiledPrimitive {
    static final LispObject METHOD_BODY;
    static final Symbol SYM_APPLY = Symbol.APPLY;

    static {
        METHOD_BODY = new io2_tmpAYQIZOCF_2();
    }

    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        // APPLY spreads ARGS, so the body receives the method's arguments as separate parameters.
        return LispThread.currentThread().execute(SYM_APPLY, METHOD_BODY, args);
    }

    public io2_tmpAYQIZOCF_1() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
}
