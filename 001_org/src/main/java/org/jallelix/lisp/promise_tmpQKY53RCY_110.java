/*
 * Makes CHAIN-OBJECT call the same function object that %%%%.%CHAIN.OBJECT holds at the moment
 * this runs. It takes no arguments and returns what %SET-SYMBOL-FUNCTION returns.
 */
package org.jallelix.lisp;

// (setf (symbol-function 'chain-object) #'%%%%.%chain.object)
public final class promise_tmpQKY53RCY_110 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYM = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol CHAIN_OBJECT_SYM = Lisp.internInPackage("CHAIN-OBJECT", "LPARALLEL.PROMISE");
  static final Symbol CHAIN_OBJECT_FN_SYM = Lisp.internInPackage("%%%%.%CHAIN.OBJECT", "LPARALLEL.PROMISE");
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // The function object is fetched when this runs, so a later redefinition of %%%%.%CHAIN.OBJECT
    // does not carry over to CHAIN-OBJECT.
    return thread.execute(SET_SYMBOL_FUNCTION_SYM, 
                  CHAIN_OBJECT_SYM, 
                  CHAIN_OBJECT_FN_SYM.getSymbolFunctionOrDie());
  }
  
  public promise_tmpQKY53RCY_110()
  {
    super(Lisp.NIL,
          Lisp.NIL);
  }
}
