/*
 * Method body that ignores the next-method function and returns CLASS-DIRECT-METHODS of the first
 * element of its argument list.
 */
package org.jallelix.lisp;

public final class clos_1011 extends CompiledPrimitive {
    static final Symbol CLASS_DIRECT_METHODS = Symbol.CLASS_DIRECT_METHODS;

    @Override
    public LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        LispObject object = args.car();
        return thread.execute(CLASS_DIRECT_METHODS, object);
    }

    public clos_1011() {
        super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
