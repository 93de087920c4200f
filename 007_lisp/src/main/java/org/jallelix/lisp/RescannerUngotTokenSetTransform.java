/*
 * Rewrites a setter form (name value instance) into (STRUCTURE-SET (THE RE-SCANNER instance) 5
 * value), which writes slot 5 of an RE-SCANNER structure inline. The error details name (SETF
 * RE-SCANNER-UNGOT-TOKEN), and the lambda list (VALUE INSTANCE) fixes the order: the new value
 * comes first and the structure second. Forms without exactly two arguments come back unchanged.
 */
package org.jallelix.lisp;

public final class RescannerUngotTokenSetTransform extends CompiledPrimitive {
	@Override
	public final LispObject execute(LispObject form) {
		LispThread thread = LispThread.currentThread();
		// The count excludes the operator; a form (f v s) gives 2 and passes the check below.
		LispObject argCount = thread.execute(LENGTH, form.cdr());

		if (((Fixnum)argCount).value != 2)
		{
			// Wrong argument count: the form is returned untransformed
			thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, SETF_UNGOT_TOKEN, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, LAMBDA_LIST_SPEC, MINIMUM_KEY, TWO, MAXIMUM_KEY, TWO });
			thread._values = null;
			return form;
		}
		else
		{
			LispObject value = form.cadr();
			// Skipping one more cons gives the third element, s. Swapping these two lines would
			// store the structure into a slot of the value.
			LispObject instance = form.cdr().cadr();
			// For example, (f 7 sc) becomes (STRUCTURE-SET (THE RE-SCANNER sc) 5 7), with the
			// value placed after the slot index.
			return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(RE_SCANNER, new Cons(instance))), new Cons(SLOT_INDEX, new Cons(value))));
		}
	}

	public RescannerUngotTokenSetTransform()
	{
		super(Lisp.NIL, Lisp.readObjectFromString("(#29?)"));
	}

	static final Symbol LENGTH = Symbol.LENGTH;
	static final Symbol LIST = Symbol.LIST;
	static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
	static final Symbol DEFMACRO = Symbol.DEFMACRO;
	static final Symbol NAME_KEY = Keyword.NAME;
	static final LispObject SETF_UNGOT_TOKEN = Lisp.readObjectFromString("(SETF RE-SCANNER-UNGOT-TOKEN)");
	static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
	static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
	static final LispObject LAMBDA_LIST_SPEC = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
	static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
	static final LispInteger TWO = Fixnum.constants[2];
	static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
	static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
	static final Symbol THE = Symbol.THE;
	static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
	static final LispInteger SLOT_INDEX = Fixnum.constants[5];
}
