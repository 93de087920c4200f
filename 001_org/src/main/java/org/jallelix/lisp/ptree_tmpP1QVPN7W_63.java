/*
 * Makes LPARALLEL.PTREE::ID name the same function object as %%%%.NODE.ID by setting the former's
 * function cell through SYSTEM::%SET-SYMBOL-FUNCTION. It has to run after %%%%.NODE.ID has a
 * function definition.
 */
package org.jallelix.lisp;

// START id
public final class ptree_tmpP1QVPN7W_63 extends CompiledPrimitive
{
  // Variables.
  static final Symbol SYM_NODE_ID_FN
    = Lisp.internInPackage("%%%%.NODE.ID", "LPARALLEL.PTREE");
  static final Symbol SYM_ID = Lisp.internInPackage("ID", "LPARALLEL.PTREE");
  static final Symbol SYM_SET_SYMBOL_FUNCTION
    = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // Arity.
  public ptree_tmpP1QVPN7W_63()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute()
  {
    // Installs the node accessor under its short name.
    LispThread thread = LispThread.currentThread();
    // The function is fetched when this runs, so a later redefinition of %%%%.NODE.ID does not
    // reach ID.
    return thread.execute(SYM_SET_SYMBOL_FUNCTION, SYM_ID,
                          SYM_NODE_ID_FN.getSymbolFunctionOrDie());
  }

}
// END id
