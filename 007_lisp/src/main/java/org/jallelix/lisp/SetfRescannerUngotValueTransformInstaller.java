/*
 * Registers a SetfRescannerUngotValueTransform, created once when the class loads, with
 * SYSTEM::SET-SOURCE-TRANSFORM. Setter forms for the slot can then be rewritten into inline writes
 * of slot 6, and execute returns that call's result.
 */
package org.jallelix.lisp;

// Installs a source transform for (SETF RE-SCANNER-UNGOT-VALUE)
public final class SetfRescannerUngotValueTransformInstaller extends CompiledPrimitive {
	@Override
	public final LispObject execute() {
		LispThread thread = LispThread.currentThread();
		return thread.execute(SET_SOURCE_TRANSFORM, SETF_UNGOT_VALUE, TRANSFORM);
	}

	public SetfRescannerUngotValueTransformInstaller()
	{
		super(Lisp.NIL, Lisp.NIL);
	}

	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	static final LispObject SETF_UNGOT_VALUE = Lisp.readObjectFromString("(SETF RE-SCANNER-UNGOT-VALUE)");
	static final LispObject TRANSFORM = new SetfRescannerUngotValueTransform();
}
