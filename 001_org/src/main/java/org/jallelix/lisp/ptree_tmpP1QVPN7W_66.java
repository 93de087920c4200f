/*
 * Makes LPARALLEL.PTREE::LOCK-LEVEL name the same function object as %%%%.NODE.LOCK-LEVEL by
 * setting its function cell through SYSTEM::%SET-SYMBOL-FUNCTION. It relies on
 * %%%%.NODE.LOCK-LEVEL already having a function definition when executed.
 */
package org.jallelix.lisp;

// START lock-level
public final class ptree_tmpP1QVPN7W_66 extends CompiledPrimitive
{
  // Variables.
  static final Symbol SYM_NODE_LOCK_LEVEL_FN
    = Lisp.internInPackage("%%%%.NODE.LOCK-LEVEL", "LPARALLEL.PTREE");
  static final Symbol SYM_LOCK_LEVEL
    = Lisp.internInPackage("LOCK-LEVEL", "LPARALLEL.PTREE");
  static final Symbol SYM_SET_SYMBOL_FUNCTION
    = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // Arity.
  public ptree_tmpP1QVPN7W_66()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute()
  {
    // Installs the node accessor under its short name.
    LispThread thread = LispThread.currentThread();
    // The function object is fetched when this runs, so a later redefinition of
    // %%%%.NODE.LOCK-LEVEL is not seen through LOCK-LEVEL.
    return thread.execute(SYM_SET_SYMBOL_FUNCTION, SYM_LOCK_LEVEL,
                          SYM_NODE_LOCK_LEVEL_FN.getSymbolFunctionOrDie());
  }

}
// END lock-level
