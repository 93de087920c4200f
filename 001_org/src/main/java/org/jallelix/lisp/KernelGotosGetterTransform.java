/*
 * Rewrites a call form (kernel-gotos x) into (THE LIST (STRUCTURE-REF (THE KERNEL x) 2)). The
 * result reads slot 2 of a value declared as KERNEL, and the read is declared as LIST. The number
 * of arguments is checked first, and any form with a different count is returned as it came in.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Source transform turning (kernel-gotos instance) into a typed structure-ref of slot 2.
 */
public final class KernelGotosGetterTransform extends CompiledPrimitive {
	static final Symbol LENGTH = Symbol.LENGTH;
	static final Symbol LIST = Symbol.LIST;
	static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol KIND = Lisp.internKeyword("KIND");
	static final Symbol DEFMACRO = Symbol.DEFMACRO;
	static final Symbol NAME = Keyword.NAME;
	static final Symbol KERNEL_GOTOS = Lisp.internInPackage("KERNEL-GOTOS", "YACC");
	static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
	static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
	static final LispObject INSTANCE_ARG_LIST = readObjectFromString("(SYSTEM::INSTANCE)");
	static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
	static final LispInteger ONE = Fixnum.constants[1];
	static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
	static final Symbol THE = Symbol.THE;
	static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
	static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "YACC");
	static final LispInteger TWO = Fixnum.constants[2];
	
	public final LispObject execute (LispObject form) {
		LispThread thread = LispThread.currentThread();
		// LENGTH of the cdr counts the arguments after the operator: (kernel-gotos k) gives 1 and
		// goes on to the rewrite, while (kernel-gotos) gives 0 and (kernel-gotos a b) gives 2, and
		// both return early.
		if (((Fixnum)thread.execute(LENGTH,form.cdr())).value!=1) {
			thread.execute(LIST,new LispObject[]{ARG_COUNT_ERROR,KIND,DEFMACRO,NAME,KERNEL_GOTOS,ARGUMENT,form.cdr(),LAMBDA_LIST,INSTANCE_ARG_LIST,MINIMUM,ONE,MAXIMUM,ONE});
			// Clears the extra values left on the thread by the LIST call, so the caller sees only
			// the returned form.
			thread._values = null;
			return form;
		}
		final LispObject instance = form.cadr();
		// The argument form is placed into the expansion as it stands, not evaluated, so it runs
		// once wherever the expansion is executed.
		return new Cons(THE,new Cons(LIST,new Cons(new Cons(STRUCTURE_REF,new Cons(new Cons(THE,new Cons(KERNEL,new Cons(instance))),new Cons(TWO))))));
	}
	
	public KernelGotosGetterTransform() {
		super(NIL, readObjectFromString("(#50?)"));
	}
}
