/*
 * Defines ALLOCATE-FUNCALLABLE-INSTANCE for a class: it allocates the object through SYSTEM's
 * %ALLOCATE-FUNCALLABLE-INSTANCE and may set its METHOD-CLASS slot. The slot gets the standard
 * method class when the class is the standard generic function class or a subtype of it. A
 * clos_102 instance is then installed as the object's funcallable function, and the object is
 * returned.
 */
package org.jallelix.lisp;

public final class clos_101 extends CompiledPrimitive {
    static final Symbol ALLOCATE_FUNCALLABLE_INSTANCE_INTERNAL = Lisp.internInPackage("%ALLOCATE-FUNCALLABLE-INSTANCE", "SYSTEM");
    static final Symbol STANDARD_GENERIC_FUNCTION_CLASS = Lisp.internInPackage("+THE-STANDARD-GENERIC-FUNCTION-CLASS+", "MOP");
    static final Symbol SUBTYPEP = Lisp.internInPackage("%SUBTYPEP", "SYSTEM");
    static final Symbol METHOD_CLASS = Symbol.METHOD_CLASS;
    static final Symbol STANDARD_METHOD_CLASS = Lisp.internInPackage("+THE-STANDARD-METHOD-CLASS+", "MOP");
    static final Symbol SET_FUNCALLABLE_INSTANCE_FUNCTION = Lisp.internInPackage("SET-FUNCALLABLE-INSTANCE-FUNCTION", "MOP");
    static final LispObject LAMBDA_FUNCTION = new clos_102();

    @Override
    public LispObject execute(LispObject class1) {
        LispThread thread = LispThread.currentThread();
        LispObject f = thread.execute(ALLOCATE_FUNCALLABLE_INSTANCE_INTERNAL, class1);
    thread._values = null;
        // The identity test skips %SUBTYPEP for the exact class; other classes that are not
        // subtypes keep METHOD-CLASS as allocated. Both class constants are read from their symbol
        // values on every call.
        if (class1 != STANDARD_GENERIC_FUNCTION_CLASS.getSymbolValue()) {
            LispObject instance = thread.execute(SUBTYPEP, class1, STANDARD_GENERIC_FUNCTION_CLASS.getSymbolValue());
            thread._values = null;
            if (instance != Lisp.NIL) {
                f.setSlotValue(METHOD_CLASS, STANDARD_METHOD_CLASS.getSymbolValue());
            }
        } else
            f.setSlotValue(METHOD_CLASS, STANDARD_METHOD_CLASS.getSymbolValue());
        thread.execute(SET_FUNCALLABLE_INSTANCE_FUNCTION, f, LAMBDA_FUNCTION);
        thread._values = null;
        return f;
    }

    public clos_101() {
        super(Lisp.internInPackage("ALLOCATE-FUNCALLABLE-INSTANCE", "MOP"), Lisp.readObjectFromString("(CLASS)"));
    }
}
