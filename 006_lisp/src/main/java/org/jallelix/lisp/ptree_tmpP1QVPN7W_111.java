/*
 * When run, registers one shared ptree_tmpP1QVPN7W_112 object as the compiler macro of NODES in
 * LPARALLEL.PTREE, by calling the setf function of compiler-macro-function.
 */
package org.jallelix.lisp;

// Installs the compiler macro for
// nodes
public final class ptree_tmpP1QVPN7W_111 extends CompiledPrimitive {
  // ### nodes
  static final Symbol NODES =
    Lisp.internInPackage("NODES", "LPARALLEL.PTREE");

  // ### compiler-macro-function
  static final Symbol COMPILER_MACRO_FUNCTION = Symbol.COMPILER_MACRO_FUNCTION;

  static final LispObject TRANSFORM = new ptree_tmpP1QVPN7W_112();

  public ptree_tmpP1QVPN7W_111() {
    super(Lisp.NIL, Lisp.NIL);
  }

  // (setf (compiler-macro-function 'nodes) transform)
  @Override
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    // A setf function takes the new value before the place arguments, so TRANSFORM comes first and
    // NODES second.
    return thread.execute(COMPILER_MACRO_FUNCTION.getSymbolSetfFunctionOrDie(),
                          TRANSFORM,
                          NODES);
  }
}
