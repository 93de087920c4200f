/*
 * Makes LPARALLEL.PTREE::RESULT name the same function object as %%%%.NODE.RESULT by setting its
 * function cell through SYSTEM::%SET-SYMBOL-FUNCTION. It must run after %%%%.NODE.RESULT has been
 * given a function definition.
 */
package org.jallelix.lisp;

// START result
public final class ptree_tmpP1QVPN7W_69 extends CompiledPrimitive
{
  // Variables.
  static final Symbol SYM_NODE_RESULT_FN
    = Lisp.internInPackage("%%%%.NODE.RESULT", "LPARALLEL.PTREE");
  static final Symbol SYM_RESULT = Lisp.internInPackage("RESULT",
                                                        "LPARALLEL.PTREE");
  static final Symbol SYM_SET_SYMBOL_FUNCTION
    = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // Arity.
  public ptree_tmpP1QVPN7W_69()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute()
  {
    // Installs the node accessor under its short name.
    LispThread thread = LispThread.currentThread();
    // The value returned is whatever SYSTEM::%SET-SYMBOL-FUNCTION returns; the function object is
    // fetched at this moment, not linked to later redefinitions of %%%%.NODE.RESULT.
    return thread.execute(SYM_SET_SYMBOL_FUNCTION, SYM_RESULT,
                          SYM_NODE_RESULT_FN.getSymbolFunctionOrDie());
  }

}
// END result
