/*
 * Looks up the current function object of %%%%.ptree.nodes and installs that same object as the
 * function of NODES in LPARALLEL.PTREE, returning the result of %set-symbol-function.
 */
package org.jallelix.lisp;

// Makes NODES share the function of
// %%%%.ptree.nodes
public final class ptree_tmpP1QVPN7W_110 extends CompiledPrimitive {
  // ### %set-symbol-function
  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // ### nodes
  static final Symbol NODES =
    Lisp.internInPackage("NODES", "LPARALLEL.PTREE");

  // ### %%%%.ptree.nodes
  static final Symbol NODES_SLOT =
    Lisp.internInPackage("%%%%.PTREE.NODES", "LPARALLEL.PTREE");

  public ptree_tmpP1QVPN7W_110() {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    // The function is read at call time, so NODES keeps this object even if %%%%.ptree.nodes is
    // given a new function later; the reader must already be defined when this runs.
    return thread.execute(SET_SYMBOL_FUNCTION,
                          NODES,
                          NODES_SLOT.getSymbolFunctionOrDie());
  }
}
