/*
 * Rewrites a setf call such as ((setf kernel-gotos) v k) into (STRUCTURE-SET (THE KERNEL k) 2 v),
 * which stores v in slot 2 of a value declared as KERNEL. Only a form with exactly two arguments
 * is rewritten. Any other count leaves the form as it was, after the error-describing list is
 * built.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Source transform turning ((setf kernel-gotos) value instance) into a structure-set of slot 2.
 */
public final class KernelGotosSetterTransform extends CompiledPrimitive {
	static final Symbol LENGTH = Symbol.LENGTH;
	static final Symbol LIST = Symbol.LIST;
	static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol KIND = Lisp.internKeyword("KIND");
	static final Symbol DEFMACRO = Symbol.DEFMACRO;
	static final Symbol NAME = Keyword.NAME;
	static final LispObject SETF_KERNEL_GOTOS = readObjectFromString("(SETF KERNEL-GOTOS)");
	static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
	static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
	static final LispObject SETTER_ARG_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
	static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
	static final LispInteger TWO = Fixnum.constants[2];
	static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
	static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
	static final Symbol THE = Symbol.THE;
	static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "YACC");
	
	public final LispObject execute (LispObject form) {
		LispThread thread = LispThread.currentThread();
		// The operator is dropped by the cdr, so ((setf kernel-gotos) v k) counts as 2, and a form
		// with only the instance counts as 1 and returns early.
		if (((Fixnum)thread.execute(LENGTH,form.cdr())).value!=2) {
			thread.execute(LIST,new LispObject[]{ARG_COUNT_ERROR,KIND,DEFMACRO,NAME,SETF_KERNEL_GOTOS,ARGUMENT,form.cdr(),LAMBDA_LIST,SETTER_ARG_LIST,MINIMUM,TWO,MAXIMUM,TWO});
			thread._values = null;
			return form;
		}
		// Arguments come value first, then instance, matching the (VALUE INSTANCE) lambda list.
		// For (f v k), value is v and instance is the second element of the cdr, k.
		final LispObject value = form.cadr();
		final LispObject instance = form.cdr().cadr();
		// The expansion puts the instance before the slot index and the value last, the reverse of
		// the call's argument order. Unlike the getter expansion, it is not wrapped in THE LIST.
		return new Cons(STRUCTURE_SET,new Cons(new Cons(THE,new Cons(KERNEL,new Cons(instance))),new Cons(TWO,new Cons(value))));
	}
	
	public KernelGotosSetterTransform() {
		super(NIL, readObjectFromString("(#51?)"));
	}
}
