/*
 * Plain one-argument function, lambda list (SPECIALIZER), returning CLASS-DIRECT-METHODS of its
 * argument.
 */
package org.jallelix.lisp;

public final class clos_1012 extends CompiledPrimitive {
    static final Symbol CLASS_DIRECT_METHODS = Symbol.CLASS_DIRECT_METHODS;

    @Override
    public LispObject execute(LispObject object) {
        return LispThread.currentThread().execute(CLASS_DIRECT_METHODS, object);
    }

    public clos_1012() {
        super(Lisp.NIL, Lisp.readObjectFromString("(SPECIALIZER)"));
    }
}
