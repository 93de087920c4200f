/*
 * Registers a source transform for the symbol KERNEL-GOTOS in the YACC package. It does this by
 * calling SYSTEM's SET-SOURCE-TRANSFORM with that symbol and a KernelGotosGetterTransform.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class KernelGotosGetterRegistration extends CompiledPrimitive {
	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	private static final Symbol KERNEL_GOTOS = Lisp.internInPackage("KERNEL-GOTOS", "YACC");
	/**
	 * Made once when the class loads, so every execute call passes the same transform object.
	 */
	private static final LispObject GETTER_TRANSFORM = new KernelGotosGetterTransform();
	
	public final LispObject execute () {
		LispThread thread = LispThread.currentThread();
		return thread.execute(SET_SOURCE_TRANSFORM,KERNEL_GOTOS,GETTER_TRANSFORM);
	}
	
	public KernelGotosGetterRegistration() {
		super(NIL, NIL);
	}
}
