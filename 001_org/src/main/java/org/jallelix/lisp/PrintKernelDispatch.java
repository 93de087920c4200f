/*
 * Calls YACC's PRINT-KERNEL with the object and stream taken from the argument list. The current
 * print level is passed as the third argument.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Method function calling print-kernel with the object and stream taken from the argument list.
 */
public final class PrintKernelDispatch extends CompiledPrimitive {
	static final Symbol LEVEL = Lisp._CURRENT_PRINT_LEVEL_;
	static final Symbol PRINT_KERNEL = Lisp.internInPackage("PRINT-KERNEL", "YACC");
	public final LispObject execute (LispObject args, LispObject next_emfun) {
		final LispThread thread=LispThread.currentThread();
		final LispObject object=args.car();
		// The stream is the second element of args, so args must hold at least two items: for (obj
		// s) this reads s.
		final LispObject stream=args.cdr().car();
		// The print level is read from the current thread's value of the symbol at call time, so
		// whatever binding is active during printing is passed on.
		return thread.execute(PRINT_KERNEL,object,stream,LEVEL.symbolValue(thread));
	}
	
	public PrintKernelDispatch() {
		super(NIL, readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
	}
}
