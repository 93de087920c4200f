/*
 * When run, registers jvm_class_file_757 as the source transform for
 * enum-value-annotation-element-name, so calls to that reader expand into an inline structure-ref
 * of slot 0.
 */
package org.jallelix.lisp;

public final class jvm_class_file_756 extends CompiledPrimitive {


	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");	
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT_NAME = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-NAME", "JVM");
	static final LispObject NAME_TRANSFORM = new jvm_class_file_757();



	// ### execute
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, ENUM_VALUE_ANNOTATION_ELEMENT_NAME, NAME_TRANSFORM);
    }


    public jvm_class_file_756() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
