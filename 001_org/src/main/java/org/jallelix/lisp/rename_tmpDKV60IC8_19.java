/*
 * Backs PHYS-INSERT by rewriting a tree with TRANSFORM-N. COLUMN-NAME patterns go to PHYS-INSERT1
 * and TABLE-NAME patterns to PHYS-INSERT0. Throughout, *TABLE-DEF* is dynamically bound to NIL, so
 * those handlers see NIL there when the rewrite begins.
 */
package org.jallelix.lisp;

/** A Compiled form of the phys-insert function */
public final class rename_tmpDKV60IC8_19 extends CompiledPrimitive {
  public final LispObject execute(LispObject tree) {
    LispThread thread = LispThread.currentThread();
    SpecialBindingsMark mark = thread.markSpecialBindings();
    LispObject value = Lisp.NIL;
    thread.bindSpecial(TABLE_DEF, value);
    // The rewritten tree is wrapped in a one-element list, and the binding is reset before
    // returning.
    Cons result = new Cons(thread.execute(TRANSFORM_N_SYM, tree, INSERT_TRANSFORM_RULES));
    thread._values = null;
    thread.resetSpecialBindings(mark);
    return result;
  }

  static final Symbol TRANSFORM_N_SYM = Lisp.internInPackage("TRANSFORM-N", "FCDB");
  static final Symbol TABLE_DEF = Lisp.internInPackage("*TABLE-DEF*", "FCDB");
  static final LispObject INSERT_TRANSFORM_RULES = Lisp.readObjectFromString("(((COLUMN-NAME #1=0) PHYS-INSERT1) ((TABLE-NAME #1# ) PHYS-INSERT0))");

  public rename_tmpDKV60IC8_19() {
    super(Lisp.internInPackage("PHYS-INSERT", "FCDB"), Lisp.readObjectFromString("(TREE)"));
  }
}
