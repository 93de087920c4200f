/*
 * Rewrites a call (RE-SCANNER-UNGOT-VALUE s) into (STRUCTURE-REF (THE RE-SCANNER s) 6), an inline
 * read of slot 6 that skips the reader function. RescannerUngotValueTransformInstaller registers
 * an instance of this class under that name. A form with any other number of arguments is handed
 * back as it came, after the error details are built.
 */
package org.jallelix.lisp;

public final class RescannerUngotValueReaderTransform extends CompiledPrimitive {
	@Override
	public final LispObject execute(LispObject form) {
		LispThread thread = LispThread.currentThread();
		// form.cdr() drops the operator, so (re-scanner-ungot-value a b) counts 2 and fails the
		// check below.
		LispObject argCount = thread.execute(LENGTH, form.cdr());

		if (((Fixnum)argCount).value != 1)
		{
			// Wrong argument count: the form is returned untransformed
			thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, RE_SCANNER_UNGOT_VALUE, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, LAMBDA_LIST_SPEC, MINIMUM_KEY, ONE, MAXIMUM_KEY, ONE });
			thread._values = null;
			return form;
		}
		else
		{
			// form.cadr() is the single argument, the structure being read.
			LispObject instance = form.cadr();
			// The THE wrapper declares the argument to be an RE-SCANNER, so the access may assume
			// that type.
			return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(RE_SCANNER, new Cons(instance))), new Cons(SLOT_INDEX)));
		}
	}

	public RescannerUngotValueReaderTransform()
	{
		super(Lisp.NIL, Lisp.readObjectFromString("(#30?)"));
	}

	static final Symbol LENGTH = Symbol.LENGTH;
	static final Symbol LIST = Symbol.LIST;
	static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
	static final Symbol DEFMACRO = Symbol.DEFMACRO;
	static final Symbol NAME_KEY = Keyword.NAME;
	static final Symbol RE_SCANNER_UNGOT_VALUE = Lisp.internInPackage("RE-SCANNER-UNGOT-VALUE", "LISPBUILDER-REGEX");
	static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
	static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
	static final LispObject LAMBDA_LIST_SPEC = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
	static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
	static final LispInteger ONE = Fixnum.constants[1];
	static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
	static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
	static final Symbol THE = Symbol.THE;
	static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
	/**
	 * This must match the index given to MAKE-STRUCTURE-READER in
	 * RescannerUngotValueReaderInstaller.
	 */
	static final LispInteger SLOT_INDEX = Fixnum.constants[6];
}
