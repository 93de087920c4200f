/*
 * Method function that applies the closure in append_tmpM1MVOBEJ_19 to the whole method argument
 * list ARGS and returns its result; NEXT-EMFUN is not used.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_18 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_18() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
    private static final LispObject WRITE_SEQUENCE_CLOSURE = new append_tmpM1MVOBEJ_19();
    private final static Symbol APPLY = Symbol.APPLY;

    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(APPLY, WRITE_SEQUENCE_CLOSURE , args);
    }
}
