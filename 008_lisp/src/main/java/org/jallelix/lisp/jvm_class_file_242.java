/*
 * Implements a one-argument type predicate with lambda list (OBJECT): execute returns whatever
 * typep yields when testing the argument against the CLASS-FILE symbol.
 */
package org.jallelix.lisp;

// ### class-file-p object => generalized-boolean
public final class jvm_class_file_242 extends CompiledPrimitive {
    static final Symbol CLASS_FILE = Lisp.internInPackage("CLASS-FILE", "JVM");

    @Override
    public LispObject execute(LispObject arg) {
        return arg.typep(CLASS_FILE);
    }

    public jvm_class_file_242() {
        super(Lisp.internInPackage("CLASS-FILE-P", "JVM"),
              Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
