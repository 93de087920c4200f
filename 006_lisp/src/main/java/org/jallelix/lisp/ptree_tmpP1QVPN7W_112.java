package org.jallelix.lisp;

// Transform the call:
//   (nodes . args)
// to:
//   (%%%%.ptree.nodes . args)

// Compiler macro for
// nodes
public final class ptree_tmpP1QVPN7W_112 extends CompiledPrimitive {
  // ### %%%%.ptree.nodes
  static final Symbol NODES_SLOT =
    Lisp.internInPackage("%%%%.PTREE.NODES", "LPARALLEL.PTREE");

  public ptree_tmpP1QVPN7W_112() {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#47? #48?)"));
  }

  @Override
  public LispObject execute(LispObject form, LispObject env) {
    LispObject args = form.cdr();
    // Only the operator is replaced, and the arguments pass through unchecked; for example, (nodes
    // p) becomes (%%%%.ptree.nodes p).
    return new Cons(NODES_SLOT, args);
  }
}
