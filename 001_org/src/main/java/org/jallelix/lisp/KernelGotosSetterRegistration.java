/*
 * Registers KernelGotosSetterTransform as the source transform for the function name (SETF
 * KERNEL-GOTOS) by calling SET-SOURCE-TRANSFORM on each execute.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class KernelGotosSetterRegistration extends CompiledPrimitive {
	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	
	// ### setf-kernel-gotos
	private static final LispObject SETF_KERNEL_GOTOS = readObjectFromString("(SETF KERNEL-GOTOS)");
	/**
	 * Built once at class load and reused on every registration call.
	 */
	private static final LispObject SETTER_TRANSFORM = new KernelGotosSetterTransform();
	
	public final LispObject execute () {
		LispThread thread = LispThread.currentThread();
		return thread.execute(SET_SOURCE_TRANSFORM,SETF_KERNEL_GOTOS,SETTER_TRANSFORM);
	}
	
	public KernelGotosSetterRegistration() {
		super(NIL, NIL);
	}
}
