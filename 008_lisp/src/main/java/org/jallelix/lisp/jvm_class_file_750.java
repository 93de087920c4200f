/*
 * Expands a setf of primitive-or-string-annotation-element-value into a direct structure store.
 * For a form with arguments (new x) it returns (structure-set (the
 * primitive-or-string-annotation-element x) 4 new). Following the lambda list (value instance),
 * the first argument is the new value and the second is the instance. Exactly two arguments are
 * required.
 */
package org.jallelix.lisp;

public final class jvm_class_file_750 extends CompiledPrimitive {

	/**
	 * Same index 4 as the reader transform jvm_class_file_748, so the store writes the slot that
	 * the inline read uses.
	 */
	static final LispInteger SLOT_INDEX = Fixnum.constants[4];
	static final Symbol PRIMITIVE_OR_STRING_ANNOTATION_ELEMENT = Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT", "JVM");
	static final Symbol THE = Symbol.THE;
	static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
	static final Symbol NAME = Keyword.NAME;
	static final LispInteger TWO = Fixnum.constants[2];
	static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
	static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
	static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
	static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
	static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-VALUE)");
	static final Symbol DEFMACRO = Symbol.DEFMACRO;
	static final Symbol KIND = Lisp.internKeyword("KIND");
	static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol LIST = Symbol.LIST;
	static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
	static final Symbol LENGTH = Symbol.LENGTH;

	// ### execute
	@Override
	public final LispObject execute(LispObject name) {
		LispThread thread = LispThread.currentThread();
		// For (new x) the argument list has length 2; any other count takes the arg-count-error
		// branch.
		if (((Fixnum) thread.execute(LENGTH, name.cdr())).value != 2) {
			// The list matches the reader transform's, but names the setf function and the lambda
			// list (value instance) with minimum and maximum two; the form is then returned
			// unchanged.
			LispObject[] argarray = new LispObject[13];
			argarray[0] = ARG_COUNT_ERROR;
			argarray[1] = KIND;
			argarray[2] = DEFMACRO;
			argarray[3] = NAME;
			argarray[4] = SETF_NAME;
			argarray[5] = ARGUMENT;
			argarray[6] = name.cdr();

			argarray[7] = LAMBDA_LIST;
			argarray[8] = VALUE_INSTANCE_LAMBDA_LIST;
			argarray[9] = MINIMUM;
			argarray[10] = TWO;
			argarray[11] = MAXIMUM;
			argarray[12] = TWO;
			thread.execute(LIST, argarray);
			thread._values = null;
			return name;
		}
		// object is the first argument, the new value; v1 is the second, the instance.
		LispObject object = name.cadr();
		LispObject v1 = name.cdr().cadr();
		LispObject v0 = new Cons(THE, new Cons(PRIMITIVE_OR_STRING_ANNOTATION_ELEMENT, new Cons(v1)));
		// structure-set takes the instance first, then the slot index, then the value, which
		// reverses the order of the setf form's arguments.
		return new Cons(STRUCTURE_SET, new Cons(v0, new Cons(SLOT_INDEX, new Cons(object))));
	}

	public jvm_class_file_750() {
		super(Lisp.NIL, Lisp.readObjectFromString("(#328?)"));
	}
}
