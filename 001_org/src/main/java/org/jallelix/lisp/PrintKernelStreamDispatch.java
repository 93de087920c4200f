/*
 * Takes a kernel and a stream directly as two arguments and forwards them to PRINT-KERNEL,
 * together with the current print level.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Calls print-kernel with the current print level.
 */
public final class PrintKernelStreamDispatch extends CompiledPrimitive {
	static final Symbol LEVEL = Lisp._CURRENT_PRINT_LEVEL_;
	static final Symbol PRINT_KERNEL = Lisp.internInPackage("PRINT-KERNEL", "YACC");
	public final LispObject execute (LispObject kernel, LispObject stream) {
		final LispThread thread=LispThread.currentThread();
		// The level is looked up on the calling thread each time, not stored, so it follows the
		// binding in force at the moment of printing.
		return thread.execute(PRINT_KERNEL,kernel,stream,LEVEL.symbolValue(thread));
	}
	
	public PrintKernelStreamDispatch() {
		super(NIL, readObjectFromString("(SYSTEM::INSTANCE STREAM)"));
	}
	
}
