/*
 * Defines the JVM::ABCL-CLASS-FILE-P primitive of one argument, which answers whether that
 * argument is of type JVM::ABCL-CLASS-FILE by delegating to typep.
 */
package org.jallelix.lisp;

public final class AbclClassFilePredicate extends CompiledPrimitive {
    static final Symbol ABCL_CLASS_FILE =
        Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");

    public AbclClassFilePredicate() {
        super(Lisp.internInPackage("ABCL-CLASS-FILE-P", "JVM"),
              Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }

    public final LispObject execute(LispObject object) {
        return object.typep(ABCL_CLASS_FILE);
    }
}
