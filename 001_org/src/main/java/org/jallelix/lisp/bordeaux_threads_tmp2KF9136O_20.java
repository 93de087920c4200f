/*
 * Expands a form shaped (op var docstring . bindings) into a DEFPARAMETER of var whose value form
 * is (LIST (CONS 'name 'value) ...) and whose documentation is the docstring. For example, (op *x*
 * "doc" (a 1) (b 2)) becomes (DEFPARAMETER *x* (LIST (CONS 'a '1) (CONS 'b '2)) "doc"). The outer
 * loop runs again only while the docstring is not a string.
 */
package org.jallelix.lisp;

public final class bordeaux_threads_tmp2KF9136O_20 extends
		CompiledPrimitive {
	static final Symbol CHECK_TYPE_ERROR = Lisp.internInPackage(
			"CHECK-TYPE-ERROR", "SYSTEM");
	static final Symbol DOCSTRING = Lisp.internInPackage("DOCSTRING",
			"BORDEAUX-THREADS");
	static final Symbol STRING_TYPE = Symbol.STRING;

	public LispObject execute(LispObject form, LispObject env) {
		final LispThread thread = LispThread.currentThread();
		LispObject var = form.cadr();
		LispObject docstring = form.cdr().cadr();
		LispObject bindings = form.cdr().cdr().cdr();
		while (true) {
			// A non-string docstring goes to CHECK-TYPE-ERROR with the place DOCSTRING, the bad
			// value and the type STRING. Its return value replaces the docstring and the loop
			// checks it again, so only a string reaches the expansion.
			if (!(docstring instanceof AbstractString)) {
				docstring = thread.execute(CHECK_TYPE_ERROR, DOCSTRING,
						docstring, STRING_TYPE, Lisp.NIL);
				thread._values = null;
				if (Lisp.interrupted)
					Lisp.handleInterrupt();
				continue;
			}
			thread._values = null;
			Symbol DEFPARAMETER = Symbol.DEFPARAMETER;
			Symbol LIST = Symbol.LIST;
			Symbol CONS = Symbol.CONS;
			Symbol QUOTE = Symbol.QUOTE;
			LispObject rest = bindings;
			// The dummy head cons lets each append go through setCdr with no empty-list case.
			// head.cdr() is the real list, which is NIL when there are no bindings, and that
			// yields (LIST).
			LispObject head = new Cons(Lisp.NIL);
			LispObject tail = head;
			// Turn each (name value) binding into (CONS 'name 'value)
			while (!rest.endp()) {
				LispObject binding = rest.car();
				LispObject name = binding.car();
				LispObject value = binding.cdr().car();
				rest = rest.cdr();
				LispObject next = new Cons(
						(LispObject) new Cons(
								CONS,
								new Cons(
										new Cons(QUOTE,
												new Cons(name)),
										new Cons(
												(LispObject) new Cons(
														QUOTE,
														new Cons(value))))));
				tail.setCdr(next);
				tail = next;
				if (Lisp.interrupted)
					Lisp.handleInterrupt();
			}

			if (Lisp.interrupted)
				Lisp.handleInterrupt();
			thread._values = null;
			return new Cons(DEFPARAMETER, new Cons(
					var,
					new Cons(
							(LispObject) new Cons(LIST,
									head.cdr()),
							new Cons(docstring))));
		}
	}

	public bordeaux_threads_tmp2KF9136O_20() {
		super(Lisp.NIL, Lisp
				.readObjectFromString("(#0? #1?)"));
	}

}
