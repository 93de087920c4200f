/*
 * Method body that ignores the next-method function and returns the DIRECT-METHODS slot, read with
 * SLOT-VALUE, of the first element of its argument list.
 */
package org.jallelix.lisp;

public final class clos_1013 extends CompiledPrimitive {
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    static final Symbol DIRECT_METHODS = Symbol.DIRECT_METHODS;

    @Override
    public LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        LispObject object = args.car();
        return thread.execute(SLOT_VALUE, object, DIRECT_METHODS);
    }

    public clos_1013() {
        super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
