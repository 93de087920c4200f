/*
 * Binds variables dynamically, in the manner of PROGV, from the list of entries in closure slot 1,
 * then calls the function in slot 0 with no arguments while those bindings hold. Each entry is a
 * (name . form) pair. All names are collected first, then every form is passed through EVAL in
 * list order, and only then are the bindings made.
 */
package org.jallelix.lisp;

public final class bordeaux_threads_tmp2KF9136O_22 extends
		CompiledClosure {
	static final Symbol EVAL = Symbol.EVAL;

	public LispObject execute() {
		final LispThread thread = LispThread.currentThread();
		// Collect the caar of every entry as the variable names
		LispObject names = new Cons(Lisp.NIL);
		LispObject namesTail = names;
		for (LispObject rest = ctx[1].value; rest != Lisp.NIL; rest = rest.cdr()) {
			LispObject next = new Cons(rest.car().car());
			namesTail.setCdr(next);
			namesTail = next;
			if (Lisp.interrupted)
				Lisp.handleInterrupt();
		}

		thread._values = null;
		// Evaluate the cdr of every entry to get the values
		LispObject values = new Cons(Lisp.NIL);
		LispObject valuesTail = values;
		// The value form is the entry's cdr, not its cadr. An entry (x . (+ 1 2)) therefore binds
		// x to 3.
		for (LispObject rest = ctx[1].value; !rest.endp();) {
			LispObject valueForm = rest.car().cdr();
			rest = rest.cdr();
			final LispObject next = new Cons(thread
					.execute(EVAL, valueForm));
			thread._values = null;
			valuesTail.setCdr(next);
			valuesTail = next;
			if (Lisp.interrupted)
				Lisp.handleInterrupt();
		}

		if (Lisp.interrupted)
			Lisp.handleInterrupt();
		thread._values = null;
		// The mark is taken before progvBindVars, so the finally block undoes these bindings
		// whether the call in slot 0 returns or throws.
		SpecialBindingsMark mark = thread.markSpecialBindings();
		try {
			Lisp.progvBindVars(names.cdr(), values.cdr(),
					thread);
			return thread
					.execute(ctx[0].value);
		} finally {
			thread.resetSpecialBindings(mark);
		}
	}

	public bordeaux_threads_tmp2KF9136O_22() {
		this(new ArgumentListProcessor(null, 0,
				new ArgumentListProcessor.OptionalParam[0],
				new ArgumentListProcessor.KeywordParam[0], false, false, null));
	}

	private bordeaux_threads_tmp2KF9136O_22(ArgumentListProcessor processor) {
		super(processor);
		processor.setFunction(this);
	}

}
