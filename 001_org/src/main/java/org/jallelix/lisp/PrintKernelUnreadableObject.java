/*
 * Defines PRINT-KERNEL with three arguments. It calls %PRINT-UNREADABLE-OBJECT with the kernel,
 * the stream, T and NIL, and a closure built from BODY. That closure captures the same kernel and
 * stream through shared binding cells.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import java.util.Arrays;

/**
 * print-kernel: prints the kernel inside print-unreadable-object, with the body as a closure.
 */
public final class PrintKernelUnreadableObject extends CompiledPrimitive {
	static final Symbol PRINT_UNREADABLE_OBJECT = Lisp.internInPackage("%PRINT-UNREADABLE-OBJECT", "SYSTEM");
	static final LispObject BODY = new yacc_tmp4JWY8VE5_173();
	
	public final LispObject execute (LispObject k, LispObject s, LispObject d) {
		LispThread thread = LispThread.currentThread();
		// Five binding cells are made. The first two hold k and s so the body closure can reach
		// them, and the remaining three start with a null value.
		ClosureBinding[] bindings={new ClosureBinding(k),new ClosureBinding(s),new ClosureBinding(null),new ClosureBinding(null),new ClosureBinding(null)};
		// Arrays.copyOf copies only the array, so the closure shares the same cell objects. The
		// first two arguments are read back from those cells and are therefore k and s.
		return thread.execute(PRINT_UNREADABLE_OBJECT,bindings[0].value,bindings[1].value,T,NIL,makeCompiledClosure((CompiledClosure)BODY,Arrays.copyOf(bindings,5)));
	}
	
	public PrintKernelUnreadableObject() {
		super(Lisp.internInPackage("PRINT-KERNEL", "YACC"), readObjectFromString("(K S D)"));
	}
}
