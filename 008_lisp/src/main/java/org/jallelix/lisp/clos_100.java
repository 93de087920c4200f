/*
 * Defines STD-ALLOCATE-INSTANCE in the MOP package as a one-argument function of CLASS that passes
 * it unchanged to SYSTEM's %STD-ALLOCATE-INSTANCE and returns that result.
 */
package org.jallelix.lisp;

public final class clos_100 extends CompiledPrimitive {
    static final Symbol STD_ALLOCATE_INSTANCE_INTERNAL = Lisp.internInPackage("%STD-ALLOCATE-INSTANCE", "SYSTEM");

    @Override
    public LispObject execute(LispObject class_) {
        return LispThread.currentThread().execute(STD_ALLOCATE_INSTANCE_INTERNAL, class_);
    }

    public clos_100() {
        super(Lisp.internInPackage("STD-ALLOCATE-INSTANCE", "MOP"),
                Lisp.readObjectFromString("(CLASS)"));
    }
}
