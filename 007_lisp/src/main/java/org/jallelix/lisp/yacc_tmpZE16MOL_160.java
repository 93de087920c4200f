/*
 * Calls MAKE-STRUCTURE-READER with index 1 and the symbol KERNEL, then installs the resulting
 * function as the global function of KERNEL-ITEMS through %SET-SYMBOL-FUNCTION. The index agrees
 * with the slot-1 expansion built by yacc_tmpZE16MOL_162.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_160 extends CompiledPrimitive {
  final static Symbol KERNEL = Lisp.internInPackage("KERNEL", "YACC");
  final static LispInteger ONE = Fixnum.ONE;
  final static Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  final static Symbol KERNEL_ITEMS = Lisp.internInPackage("KERNEL-ITEMS", "YACC");
  final static Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject func = thread.execute(MAKE_STRUCTURE_READER, ONE, KERNEL);
    // Clears the thread's _values field left by the first call before the function is installed.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, KERNEL_ITEMS, func);
  }

  public yacc_tmpZE16MOL_160() {
    super(Lisp.NIL,Lisp.NIL);
  }
}
