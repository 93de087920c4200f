/*
 * Takes two arguments and picks its output by *PRINT-ESCAPE*. Both branches build a fresh closure
 * over the first two bindings of this closure's context. The other branch goes through _7, which
 * sends the MESSAGE of the first argument to FORMAT with the second argument as destination.
 */
package org.jallelix.lisp;

public final class bordeaux_threads_tmp2KF9136O_6 extends
		CompiledClosure {
	/**
	 * A single _7 instance is shared by every call, and each call wraps it with its own copied
	 * context through makeCompiledClosure.
	 */
	static final LispObject FORMAT_MESSAGE_FUNCTION = new bordeaux_threads_tmp2KF9136O_7();
	static final Symbol PRINT_ESCAPE = Symbol.PRINT_ESCAPE;

	/**
	 * *PRINT-ESCAPE* picks the output: non-NIL runs the bordeaux_threads_tmp2KF9136O_4 closure with no arguments, NIL
	 * formats the message through _7 with both arguments.
	 */
	public LispObject execute(LispObject args1, LispObject args2) {
		final LispThread thread = LispThread.currentThread();
		if (PRINT_ESCAPE.symbolValue(thread) != Lisp.NIL) {
			CompiledClosure closure = (CompiledClosure) new bordeaux_threads_tmp2KF9136O_4();
			ClosureBinding[] ctx2 = new ClosureBinding[2];
			// arraycopy copies the ClosureBinding references, not their values. The new closure
			// therefore reads and writes the same slots 0 and 1 as this one.
			System.arraycopy(this.ctx, 0, ctx2, 0, 2);
			return Lisp.makeCompiledClosure(closure, ctx2).execute();
		} else {
			CompiledClosure closure = (CompiledClosure) FORMAT_MESSAGE_FUNCTION;
			ClosureBinding[] ctx2 = new ClosureBinding[2];
			System.arraycopy(this.ctx, 0, ctx2, 0, 2);
			return thread
					.execute(
							Lisp.makeCompiledClosure(closure, ctx2),
							args1, args2);
		}
	}

	public bordeaux_threads_tmp2KF9136O_6() {
		this(new ArgumentListProcessor(null, 2,
				new ArgumentListProcessor.OptionalParam[0],
				new ArgumentListProcessor.KeywordParam[0], false, false, null));
	}

	private bordeaux_threads_tmp2KF9136O_6(ArgumentListProcessor processor) {
		super(processor);
		processor.setFunction(this);
	}

}
