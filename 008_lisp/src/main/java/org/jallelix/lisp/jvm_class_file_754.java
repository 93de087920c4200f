/*
 * Type predicate enum-value-annotation-element-p: returns the typep result of its single argument
 * against enum-value-annotation-element.
 */
package org.jallelix.lisp;

public final class jvm_class_file_754 extends CompiledPrimitive {

	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");


	// ### execute
    @Override
    public final LispObject execute(LispObject object) {
    	return object.typep(ENUM_VALUE_ANNOTATION_ELEMENT);
    }

    
    public jvm_class_file_754() {
        super(Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-P", "JVM"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
