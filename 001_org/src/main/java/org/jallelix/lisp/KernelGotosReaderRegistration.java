/*
 * Installs a slot reader as the function of KERNEL-GOTOS. It first asks MAKE-STRUCTURE-READER for
 * a reader of slot 2 with the type KERNEL. It then hands that reader, with the symbol, to
 * %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class KernelGotosReaderRegistration extends CompiledPrimitive {
	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
	static final Symbol KERNEL_GOTOS = Lisp.internInPackage("KERNEL-GOTOS", "YACC");
	static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
	static final LispInteger TWO = Fixnum.constants[2];
	static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "YACC");
	
	public final LispObject execute () {
		LispThread thread = LispThread.currentThread();
		LispObject reader = thread.execute(MAKE_STRUCTURE_READER,TWO,KERNEL);
		// Clears the extra values from the first call so that only the values of the final call
		// reach the caller.
		thread._values = null;
		return thread.execute(SET_SYMBOL_FUNCTION,KERNEL_GOTOS,reader);
	}
	
	public KernelGotosReaderRegistration() {
		super(NIL, NIL);
	}
}
