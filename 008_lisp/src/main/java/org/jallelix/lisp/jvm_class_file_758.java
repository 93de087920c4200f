/*
 * When run, registers jvm_class_file_759 as the source transform for (setf
 * enum-value-annotation-element-name), so setf of an element's name expands into a direct
 * structure-set.
 */
package org.jallelix.lisp;

public final class jvm_class_file_758 extends CompiledPrimitive {


	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF ENUM-VALUE-ANNOTATION-ELEMENT-NAME)");
	static final LispObject SETTER_TRANSFORM = new jvm_class_file_759();



	// ### execute
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME, SETTER_TRANSFORM);
    }


    public jvm_class_file_758() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
