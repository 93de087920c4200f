/*
 * Expands a call form (enum-value-annotation-element-name x) into (structure-ref (the
 * enum-value-annotation-element x) 0), so the name is read inline. execute receives the whole
 * unevaluated call form. It checks for exactly one argument and builds the new list from the
 * static symbols.
 */
package org.jallelix.lisp;

public final class jvm_class_file_757 extends CompiledPrimitive {

	/**
	 * Index 0 is the name slot, matching the reader built in jvm_class_file_755 and the store in
	 * jvm_class_file_759.
	 */
	static final LispInteger SLOT_INDEX = Fixnum.constants[0];
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");
	static final Symbol THE = Symbol.THE;
	static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
	static final Symbol NAME = Keyword.NAME;
	static final LispInteger ONE = Fixnum.constants[1];
	static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
	static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
	static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
	static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT_NAME = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-NAME",
			"JVM");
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
		// For (enum-value-annotation-element-name x) the argument list is (x) with length 1. Zero
		// or two or more arguments take the error branch.
		if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 1) {
			// The thirteen elements mirror a keyword call to arg-count-error, with the actual
			// arguments, the lambda list (instance), and a minimum and maximum of one. The form is
			// then returned unchanged.
			LispObject[] argarray = new LispObject[13];
			argarray[0] = ARG_COUNT_ERROR;
			argarray[1] = KIND;
			argarray[2] = DEFMACRO;
			argarray[3] = NAME;
			argarray[4] = ENUM_VALUE_ANNOTATION_ELEMENT_NAME;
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
			return arg;
		}
		// The single argument form is placed inside THE unevaluated.
		LispObject v0 = arg.cadr();
		return new Cons(STRUCTURE_REF, new Cons(
				new Cons(THE, new Cons(ENUM_VALUE_ANNOTATION_ELEMENT, new Cons(v0))), new Cons(SLOT_INDEX)));
	}

	public jvm_class_file_757() {
		super(Lisp.NIL, Lisp.readObjectFromString("(#336?)"));
	}
}
