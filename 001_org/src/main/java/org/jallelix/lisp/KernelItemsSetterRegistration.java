/*
 * Registers KernelItemsSetterTransform as the source transform for (SETF KERNEL-ITEMS) through
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class KernelItemsSetterRegistration extends CompiledPrimitive {
	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	private static final LispObject SETF_KERNEL_ITEMS = readObjectFromString("(SETF KERNEL-ITEMS)");
	/**
	 * One shared transform instance, created when the class loads.
	 */
	private static final LispObject SETTER_TRANSFORM = new KernelItemsSetterTransform();
	
	public final LispObject execute () {
		LispThread thread = LispThread.currentThread();
		return thread.execute(SET_SOURCE_TRANSFORM,SETF_KERNEL_ITEMS,SETTER_TRANSFORM);
	}
	
	public KernelItemsSetterRegistration() {
		super(NIL, NIL);
	}
}
