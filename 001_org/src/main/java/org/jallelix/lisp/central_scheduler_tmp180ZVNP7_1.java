/*
 * Makes BIASED-QUEUE-LOCK in LPARALLEL.KERNEL share the function of LOCK in LPARALLEL.BIASED-QUEUE
 * through %SET-SYMBOL-FUNCTION. LOCK's function is looked up when execute runs, not when the class
 * loads.
 */
package org.jallelix.lisp;

public final class central_scheduler_tmp180ZVNP7_1 extends
		CompiledPrimitive {
	static final Symbol LOCK = Lisp.internInPackage("LOCK",
			"LPARALLEL.BIASED-QUEUE");
	static final Symbol BIASED_QUEUE_LOCK = Lisp.internInPackage(
			"BIASED-QUEUE-LOCK", "LPARALLEL.KERNEL");
	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage(
			"%SET-SYMBOL-FUNCTION", "SYSTEM");

	public LispObject execute() {
		return LispThread
				.currentThread()
				.execute(
						SET_SYMBOL_FUNCTION,
						BIASED_QUEUE_LOCK,
						LOCK.getSymbolFunctionOrDie());
	}

	public central_scheduler_tmp180ZVNP7_1() {
		super(Lisp.NIL, Lisp.NIL);
	}

}
