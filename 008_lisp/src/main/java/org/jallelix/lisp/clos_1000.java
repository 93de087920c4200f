/*
 * Unnamed one-argument function with lambda list (METHOD) that returns whatever
 * STD-ACCESSOR-METHOD-SLOT-DEFINITION returns for the given method.
 */
package org.jallelix.lisp;

public final class clos_1000 extends CompiledPrimitive {
    static final Symbol STD_ACCESSOR_METHOD_SLOT_DEFINITION = Lisp.internInPackage("STD-ACCESSOR-METHOD-SLOT-DEFINITION", "MOP");

    @Override
    public LispObject execute(LispObject method) {
        return LispThread.currentThread().execute(STD_ACCESSOR_METHOD_SLOT_DEFINITION, method);
    }

    public clos_1000() {
        super(Lisp.NIL, Lisp.readObjectFromString("(METHOD)"));
    }
}
