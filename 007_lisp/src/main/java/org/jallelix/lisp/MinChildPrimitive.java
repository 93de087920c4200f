/*
 * Picks, from a list of trees, the one with the smallest key. An atom is its own key; otherwise
 * the key is RANGE-MIN of the tree's car. The keys are reduced with MIN, POSITION finds where that
 * minimum sits, and the tree at that index is returned. The function objects are static and are
 * filled in by the constructor, so execute relies on an instance having been built.
 */
package org.jallelix.lisp;

public final class MinChildPrimitive extends CompiledPrimitive
{
  /**
   * Not final: these stay null until a MinChildPrimitive is constructed.
   */
  static LispObject ATOM_FN;
  static LispObject IDENTITY_FN;
  static final Symbol FIF_SYMBOL = Lisp.internInPackage("FIF", "FCDB");
  static final Symbol COMPOSE_SYMBOL = Lisp.internInPackage("COMPOSE", "FCDB");
  static final LispObject RANGE_MIN_NAME = Lisp.readObjectFromString("RANGE-MIN");
  static LispObject RANGE_MIN_FN;
  static LispObject CAR_FN;
  static final Symbol POSITION_SYMBOL = Symbol.POSITION;
  static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;
  static LispObject MIN_FN;
  @Override
  public final LispObject execute(LispObject first)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject pending = first;
    // mapcar of the key over the trees
    final LispObject memberVersions = new Cons(Lisp.NIL);
    LispObject stack = memberVersions;
    while (pending != Lisp.NIL) {
      // key: (fif #'atom #'identity (compose #'range-min #'car))
      final LispObject composed = thread.execute(COMPOSE_SYMBOL,
                                                 RANGE_MIN_FN,
                                                 CAR_FN);
      thread._values = null;
      final LispObject pred = thread.execute(FIF_SYMBOL,
                                             ATOM_FN,
                                             IDENTITY_FN,
                                             composed);
      thread._values = null;
      final LispObject newTail = new Cons(thread.execute(pred, pending.car()));
      thread._values = null;
      ((Cons) stack).setCdr(newTail);
      stack = newTail;
      pending = pending.cdr();
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }
    // In the next step POSITION returns the first match, so ties go to the earliest tree: keys (4
    // 1 1) give index 1. An empty list fails, because REDUCE of MIN over no keys calls MIN with no
    // arguments, which signals an error.
    thread._values = null;

    // the tree at the position of the minimal key
    return first.NTH(thread.execute(POSITION_SYMBOL,
                                    thread.execute(REDUCE_SYMBOL,
                                                   MIN_FN,
                                                   memberVersions.cdr()),
                                    memberVersions.cdr()).intValue());
  }

  public MinChildPrimitive()
  {
    super(
      Lisp.internInPackage("MIN-CHILD", "FCDB"),
      Lisp.readObjectFromString("(TREES)")
    );
    // The function objects are captured once here, so redefining RANGE-MIN later does not change
    // what execute calls until a new instance is built.
    ATOM_FN = Symbol.ATOM.getSymbolFunctionOrDie().resolve();
    IDENTITY_FN = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    RANGE_MIN_FN = ((Symbol) RANGE_MIN_NAME).getSymbolFunctionOrDie().resolve();
    CAR_FN = Symbol.CAR.getSymbolFunctionOrDie().resolve();
    MIN_FN = Symbol.MIN.getSymbolFunctionOrDie().resolve();
  }
}
