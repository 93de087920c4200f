/*
 * Expands a call form (primitive-or-string-annotation-element-value x) into (structure-ref (the
 * primitive-or-string-annotation-element x) 4), so the slot read is written inline. execute
 * receives the whole call form, not evaluated arguments. It checks that the form has exactly one
 * argument and then builds the replacement list from the static symbols.
 */
package org.jallelix.lisp;

public final class jvm_class_file_748 extends CompiledPrimitive {

	/**
	 * Slot position placed last in the structure-ref expansion; the setf transform
	 * jvm_class_file_750 uses the same index 4.
	 */
	static final LispInteger SLOT_INDEX = Fixnum.constants[4];
	static final Symbol PRIMITIVE_OR_STRING_ANNOTATION_ELEMENT = Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT", "JVM");
	static final Symbol THE = Symbol.THE;
	static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
	static final Symbol NAME = Keyword.NAME;
	static final LispInteger ONE = Fixnum.constants[1];
	static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
	static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
	static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
	static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
	static final Symbol PRIMITIVE_OR_STRING_ANNOTATION_ELEMENT_VALUE = Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-VALUE", "JVM");
	static final Symbol DEFMACRO = Symbol.DEFMACRO;
	static final Symbol KIND = Lisp.internKeyword("KIND");
	static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol LIST = Symbol.LIST;
	static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
	static final Symbol LENGTH = Symbol.LENGTH;



	// ### execute
	@Override
	public final LispObject execute(LispObject arg) {
		LispThread thread = LispThread.currentThread();
		// arg.cdr() is the form's argument list; for (primitive-or-string-annotation-element-value
		// x) it is (x), whose length 1 lets expansion go ahead.
		if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 1) {
			// With any other count, the thirteen elements mirror a keyword call to
			// arg-count-error. It names the accessor, the actual arguments, the lambda list
			// (instance), and a minimum and maximum of one.
			LispObject[] argarray = new LispObject[13];
			argarray[0] = ARG_COUNT_ERROR;
			argarray[1] = KIND;
			argarray[2] = DEFMACRO;
			argarray[3] = NAME;
			argarray[4] = PRIMITIVE_OR_STRING_ANNOTATION_ELEMENT_VALUE;
			argarray[5] = ARGUMENT;
			argarray[6] = arg.cdr();
			argarray[7] = LAMBDA_LIST;
			argarray[8] = INSTANCE_LAMBDA_LIST;
			argarray[9] = MINIMUM;
			argarray[10] = ONE;
			argarray[11] = MAXIMUM;
			argarray[12] = ONE;
			thread.execute(LIST, argarray);
			thread._values = null;
			// On a count mismatch the form is returned as it came in, without an expansion.
			return arg;
		}
		// cadr is the single argument form, kept unevaluated inside the THE wrapper.
		LispObject v0 = arg.cadr();
		return new Cons(STRUCTURE_REF, new Cons(
				new Cons(THE, new Cons(PRIMITIVE_OR_STRING_ANNOTATION_ELEMENT, new Cons(v0))), new Cons(SLOT_INDEX)));
	}


	public jvm_class_file_748() {
		super(Lisp.NIL, Lisp.readObjectFromString("(#327?)"));
	}
}
