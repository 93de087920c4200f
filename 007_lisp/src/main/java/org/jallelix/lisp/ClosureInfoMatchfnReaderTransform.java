/*
 * Rewrites a call (CLOSURE-INFO-MATCHFN x) into a direct slot access, (STRUCTURE-REF (THE
 * CLOSURE-INFO x) 0), so compiled code can read slot 0 without calling the reader.
 * ClosureInfoMatchfnTransformInstaller registers an instance of this class as the source transform
 * for that name. A form with any other number of arguments is handed back as it came.
 */
package org.jallelix.lisp;

public final class ClosureInfoMatchfnReaderTransform extends CompiledPrimitive {
	@Override
	public final LispObject execute(LispObject form) {
		LispThread thread = LispThread.currentThread();
		// form.cdr() drops the operator, so this counts only the arguments; (closure-info-matchfn
		// a b) gives 2.
		LispObject argCount = thread.execute(LENGTH, form.cdr());

		if (((Fixnum)argCount).value != 1)
		{
			// Wrong argument count: the form is returned untransformed
			thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, CLOSURE_INFO_MATCHFN, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, LAMBDA_LIST_SPEC, MINIMUM_KEY, ONE, MAXIMUM_KEY, ONE });
			thread._values = null;
			return form;
		}
		else
		{
			LispObject instance = form.cadr();
			// The list is built from the innermost cons outward, and the THE wrapper declares the
			// instance's type for the access.
			return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(CLOSURE_INFO, new Cons(instance))), new Cons(SLOT_INDEX)));
		}
	}

	public ClosureInfoMatchfnReaderTransform()
	{
		super(Lisp.NIL, Lisp.readObjectFromString("(#36?)"));
	}

	static final Symbol LENGTH = Symbol.LENGTH;
	static final Symbol LIST = Symbol.LIST;
	static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
	static final Symbol DEFMACRO = Symbol.DEFMACRO;
	static final Symbol NAME_KEY = Keyword.NAME;
	static final Symbol CLOSURE_INFO_MATCHFN = Lisp.internInPackage("CLOSURE-INFO-MATCHFN", "LISPBUILDER-REGEX");
	static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
	static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
	static final LispObject LAMBDA_LIST_SPEC = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
	static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
	static final LispInteger ONE = Fixnum.constants[1];
	static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
	static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
	static final Symbol THE = Symbol.THE;
	static final Symbol CLOSURE_INFO = Lisp.internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
	/**
	 * This must equal the index that ClosureInfoMatchfnReaderInstaller passes to
	 * MAKE-STRUCTURE-READER, so the inline access and the function read the same slot.
	 */
	static final LispInteger SLOT_INDEX = Fixnum.constants[0];
}
