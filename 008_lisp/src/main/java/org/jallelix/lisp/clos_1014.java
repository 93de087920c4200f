/*
 * Plain one-argument function, lambda list (SPECIALIZER), returning the DIRECT-METHODS slot of its
 * argument as read by SLOT-VALUE.
 */
package org.jallelix.lisp;

public final class clos_1014 extends CompiledPrimitive {
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    static final Symbol DIRECT_METHODS = Symbol.DIRECT_METHODS;

    @Override
    public LispObject execute(LispObject object) {
        return LispThread.currentThread().execute(SLOT_VALUE, object, DIRECT_METHODS);
    }

    public clos_1014() {
        super(Lisp.NIL, Lisp.readObjectFromString("(SPECIALIZER)"));
    }
}
