/*
 * Registers one TRANSFORM instance as the source transform for the function name (SETF
 * CLOSURE-INFO-MATCHFN), using SYSTEM::SET-SOURCE-TRANSFORM. The instance is created once, when
 * the class loads, and execute returns whatever that call returns.
 */
package org.jallelix.lisp;

public final class ClosureInfoMatchfnSetfTransformInstaller extends CompiledPrimitive {
	@Override
	public final LispObject execute() {
		LispThread thread = LispThread.currentThread();
		return thread.execute(SET_SOURCE_TRANSFORM, SETF_MATCHFN, TRANSFORM);
	}

	public ClosureInfoMatchfnSetfTransformInstaller()
	{
		super(Lisp.NIL, Lisp.NIL);
	}

	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	static final LispObject SETF_MATCHFN = Lisp.readObjectFromString("(SETF CLOSURE-INFO-MATCHFN)");
	static final LispObject TRANSFORM = new macs_tmpXKR57X1B_167();
}
