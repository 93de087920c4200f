/*
 * Tests whether an object is a CONSTANT-VALUE-ATTRIBUTE structure under the name
 * CONSTANT-VALUE-ATTRIBUTE-P, returning the Lisp truth value that typep yields for it.
 */
package org.jallelix.lisp;

/** CONSTANT-VALUE-ATTRIBUTE-P predicate. */
public final class jvm_class_file_476 extends CompiledPrimitive {
    static final Symbol CONSTANT_VALUE_ATTRIBUTE = Lisp.internInPackage("CONSTANT-VALUE-ATTRIBUTE", "JVM");

    @Override
    public final LispObject execute(LispObject object) {
        return object.typep(CONSTANT_VALUE_ATTRIBUTE);
    }

    public jvm_class_file_476() {
        super(Lisp.internInPackage("CONSTANT-VALUE-ATTRIBUTE-P", "JVM"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
