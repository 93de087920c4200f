/*
 * Calls MESSAGE on the first argument and passes its result to FORMAT as the control string, with
 * the second argument as FORMAT's destination.
 */
package org.jallelix.lisp;

public final class bordeaux_threads_tmp2KF9136O_7 extends
		CompiledClosure {
	static final Symbol MESSAGE = Lisp.internInPackage("MESSAGE",
			"BORDEAUX-THREADS");
	static final Symbol FORMAT = Symbol.FORMAT;

	public LispObject execute(LispObject args1, LispObject args2) {
		final LispThread thread = LispThread.currentThread();
		LispObject message = thread.execute(MESSAGE, args1);
		// This clears any multiple values left by the MESSAGE call, so only FORMAT's values can
		// remain visible to the caller.
		thread._values = null;
		return thread.execute(
				FORMAT,
				args2,
				message);
	}

	public bordeaux_threads_tmp2KF9136O_7() {
		this(new ArgumentListProcessor(null, 2,
				new ArgumentListProcessor.OptionalParam[0],
				new ArgumentListProcessor.KeywordParam[0], false, false, null));
	}

	private bordeaux_threads_tmp2KF9136O_7(ArgumentListProcessor processor) {
		super(processor);
		processor.setFunction(this);
	}

}
