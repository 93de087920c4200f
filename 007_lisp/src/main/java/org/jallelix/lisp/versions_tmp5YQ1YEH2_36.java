package org.jallelix.lisp;

/**
 * Flattens a version tree into its labels in depth-first order: NIL gives NIL, an atom gives a
 * one-element list, and a cons keeps its head and splices the flattened children after it via
 * MAPCAN.
 */
public final class versions_tmp5YQ1YEH2_36 extends CompiledPrimitive {
  static final Symbol MAPCAN_SYMBOL = Symbol.MAPCAN;
  static final Symbol VERSION_LIST_SYMBOL = Lisp.internInPackage("VERSION-LIST", "FCDB");
  
  public versions_tmp5YQ1YEH2_36() {
    super(Lisp.internInPackage("VERSION-LIST", "FCDB"),
          Lisp.readObjectFromString("(VERSIONS)"));
  }
  
  @Override
  public final LispObject execute(LispObject versions) {
    LispThread thread = LispThread.currentThread();
    if (versions == Lisp.NIL) {
      return Lisp.NIL;
    }
    if (!(versions instanceof Cons)) {
      return new Cons(versions);
    }
    // The head is not flattened, so in ((7 8) 9) the label (7 8) stays one element.
    LispObject head = ((Cons)versions).car;
    LispObject tail = thread.execute(MAPCAN_SYMBOL, ((LispObject)VERSION_LIST_SYMBOL).getSymbolFunctionOrDie(), ((Cons)versions).cdr);
    thread._values = null;
    return new Cons(head, tail);
  }
  
}
