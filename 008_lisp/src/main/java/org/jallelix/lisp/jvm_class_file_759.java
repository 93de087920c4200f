/*
 * Expands a setf of enum-value-annotation-element-name into a direct store. For a form with
 * arguments (new x) it returns (structure-set (the enum-value-annotation-element x) 0 new).
 * Following the lambda list (value instance), the first argument is the new value and the second
 * is the instance. Any count other than two builds an arg-count-error list with minimum and
 * maximum two and returns the form unchanged.
 */
package org.jallelix.lisp;

public final class jvm_class_file_759 extends CompiledPrimitive {

	/**
	 * Slot 0, the same name slot read by jvm_class_file_757.
	 */
	static final LispInteger SLOT_INDEX = Fixnum.constants[0];
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");
	static final Symbol THE = Symbol.THE;
	static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
	static final Symbol NAME = Keyword.NAME;
	static final LispInteger TWO = Fixnum.constants[2];
	static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
	static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
	static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
	static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
	static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF ENUM-VALUE-ANNOTATION-ELEMENT-NAME)");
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
		// For (new x) the argument list has length 2, which is the only count that gets expanded.
		if (((Fixnum) thread.execute(LENGTH, name.cdr())).value != 2) {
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
		// object is the first argument, the new name value; v1 is the second, the instance.
		LispObject object = name.cadr();
		LispObject v1 = name.cdr().cadr();
		LispObject v0 = new Cons(THE, new Cons(ENUM_VALUE_ANNOTATION_ELEMENT, new Cons(v1)));
		// structure-set takes the instance first, then the index, then the value, which reverses
		// the setf form's argument order.
		return new Cons(STRUCTURE_SET, new Cons(v0, new Cons(SLOT_INDEX, new Cons(object))));
	}

	public jvm_class_file_759() {
		super(Lisp.NIL, Lisp.readObjectFromString("(#337?)"));
	}
}
