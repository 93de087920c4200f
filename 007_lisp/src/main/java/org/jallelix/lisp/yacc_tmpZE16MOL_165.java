/*
 * Calls MAKE-STRUCTURE-READER with index 2 and the symbol KERNEL, then installs the result as the
 * global function of KERNEL-GOTOS through %SET-SYMBOL-FUNCTION. Index 2 is the same slot the
 * yacc_tmpZE16MOL_167 expansion reads.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_165 extends CompiledPrimitive {
  final static Symbol KERNEL = Lisp.internInPackage("KERNEL", "YACC");
  final static LispInteger TWO = Fixnum.TWO;
  final static Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  final static Symbol KERNEL_GOTOS = Lisp.internInPackage("KERNEL-GOTOS", "YACC");
  final static Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject func = thread.execute(MAKE_STRUCTURE_READER, TWO, KERNEL);
    // Clears the thread's _values field left by the first call before the second call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, KERNEL_GOTOS, func);
  }

  public yacc_tmpZE16MOL_165() {
    super(Lisp.NIL,Lisp.NIL);
  }
}
