/*
 * When run, registers jvm_class_file_750 as the source transform for (setf
 * primitive-or-string-annotation-element-value), so setf forms of that accessor expand into a
 * direct structure-set.
 */
package org.jallelix.lisp;

public final class jvm_class_file_749 extends CompiledPrimitive {


	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-VALUE)");
	static final LispObject SETTER_TRANSFORM = new jvm_class_file_750();



    // ### execute
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME, SETTER_TRANSFORM);
    }


    public jvm_class_file_749() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
