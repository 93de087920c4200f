/*
 * Calls the next method held in closure slot 1. When that slot is NIL, it signals ERROR with the
 * no-next-method message instead.
 */
package org.jallelix.lisp;

public final class bordeaux_threads_tmp2KF9136O_4 extends
		CompiledClosure {
	static final Symbol ERROR = Symbol.ERROR;

	static final AbstractString NO_NEXT_METHOD_MESSAGE = new SimpleString(
			"No next method for generic function.");

	public LispObject execute(LispObject[] args) {
		args = processArgs(args,
				null);
		final LispThread thread = LispThread.currentThread();
		if (ctx[1].value == Lisp.NIL)
			return thread
					.execute(ERROR,
							NO_NEXT_METHOD_MESSAGE);
		LispObject nextMethod = ctx[1].value;
		// A non-NIL first processed argument becomes the argument list passed on. NIL falls back
		// to the list stored in slot 0, and that list is handed to the method as a single
		// argument.
		LispObject methodArgs = args[0] != Lisp.NIL ? args[0] : ctx[0].value;
		return thread.execute(
				nextMethod, methodArgs);
	}

	public bordeaux_threads_tmp2KF9136O_4() {
		this(new ArgumentListProcessor(null, 0,
				new ArgumentListProcessor.OptionalParam[0],
				new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
	}

	private bordeaux_threads_tmp2KF9136O_4(ArgumentListProcessor processor) {
		super(processor);
		processor.setFunction(this);
	}

}
