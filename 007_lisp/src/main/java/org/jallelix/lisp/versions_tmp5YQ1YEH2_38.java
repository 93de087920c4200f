/*
 * Removes every subtree whose label is eql to V from a version tree, recursively. A node matching
 * V becomes NIL; otherwise each child goes through a CURRY of this function with V, and the node
 * is rebuilt from its label and the surviving children. A node whose children were all removed is
 * removed too.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_38 extends CompiledPrimitive {
  static final Symbol CURRY_SYMBOL = Lisp.internInPackage("CURRY", "FCDB");
  static final Symbol REMOVE_NODE_ORIG_SYMBOL = Lisp.internInPackage("REMOVE-NODE-ORIG", "FCDB");
  static final Symbol EVERY_SYMBOL = Symbol.EVERY;
  static LispObject NULL_FN;
  static final Symbol REMOVE_SYMBOL = Symbol.REMOVE;
  
  public versions_tmp5YQ1YEH2_38() {
    super(Lisp.internInPackage("REMOVE-NODE-ORIG", "FCDB"),
          Lisp.readObjectFromString("(V VERSIONS)"));
    NULL_FN = Symbol.NULL.getSymbolFunctionOrDie().resolve();
  }
  
  @Override
  public final LispObject execute(LispObject v, LispObject versions) {
    LispThread thread = LispThread.currentThread();
    if (!(versions instanceof Cons)) {
      // An atomic tree such as 5 is handled as (5), so atomic children come back as one-element
      // lists.
      return thread.execute(this, v, new Cons(versions));
    }
    if (v.eql(((Cons)versions).car)) {
      return Lisp.NIL;
    }
    LispObject versions0 = ((Cons)versions).cdr;
    LispObject t_v = new Cons(Lisp.NIL);
    LispObject acc = t_v;
    while(true) {
      if (versions0 == Lisp.NIL) {
        thread._values = null;
        LispObject abort_test = t_v.cdr();
        // A leaf has no results and is kept as (label); for (2 (4)) with V 4 the only result is
        // NIL, so 2 goes too, while (2 (4) (5)) gives (2 (5)).
        if ((abort_test) != Lisp.NIL && thread.execute(EVERY_SYMBOL, NULL_FN, abort_test) != Lisp.NIL) {
          return (LispObject)Lisp.NIL;
        }
        return new Cons(versions.car(), (LispObject)thread.execute(REMOVE_SYMBOL, (LispObject)Lisp.NIL, abort_test));
      }
      LispObject curry_fn = thread.execute(CURRY_SYMBOL,
                                           REMOVE_NODE_ORIG_SYMBOL.getSymbolFunctionOrDie(),
                                           v);
      thread._values = null;
      LispObject cell = new Cons(thread.execute(curry_fn, versions0.car()));
      thread._values = null;
      acc = ((Cons)acc).cdr = cell;
      versions0 = versions0.cdr();
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
    }
  }
  
}
