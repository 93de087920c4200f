/*
 * Registers a compiler macro for WORKER-INDEX in LPARALLEL.KERNEL when execute runs. It fetches
 * the setf function of COMPILER-MACRO-FUNCTION and calls it with the expander object first and the
 * name second, which is the new-value-first order that setf functions take. The expander is
 * created once, when the class loads.
 */
package org.jallelix.lisp;

// ### compiler macro for worker-index
public final class classes_tmp1UPNPHSI_77 extends CompiledPrimitive {
    static final LispObject WORKER_INDEX_COMPILER_MACRO;
    static final Symbol COMPILER_MACRO_FUNCTION_SYMBOL;
    static final Symbol WORKER_INDEX;
    
  public classes_tmp1UPNPHSI_77() {
    super(Lisp.NIL, Lisp.NIL);
  }
  
  public final LispObject execute() {
      final LispThread thread;
      final Symbol arg1;
      final LispObject arg2;
      return
        (thread = LispThread.currentThread())
        .execute(
          // (fdefinition '(setf compiler-macro-function))
          COMPILER_MACRO_FUNCTION_SYMBOL.getSymbolSetfFunctionOrDie(),
          // #'(lambda ...) ; compiler macro function
          arg2 = WORKER_INDEX_COMPILER_MACRO,
          // worker-index ; function name
          arg1 = WORKER_INDEX);
  }
  
  static {
    // Interned at class load, so the symbol exists in LPARALLEL.KERNEL before execute names it.
    WORKER_INDEX = 
      Lisp.internInPackage("WORKER-INDEX", "LPARALLEL.KERNEL");
    COMPILER_MACRO_FUNCTION_SYMBOL =
      Symbol.COMPILER_MACRO_FUNCTION;
    WORKER_INDEX_COMPILER_MACRO =
      new classes_tmp1UPNPHSI_78();
  }
}
