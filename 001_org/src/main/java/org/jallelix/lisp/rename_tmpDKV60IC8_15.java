/*
 * Backs PHYS-TRANSFORM-CREATE-TABLE-NAME. It takes the logical table name at CADADR of the tree
 * and pairs it with a fresh unique name in the car of *CREATE-TABLE-NAMES*. It returns a
 * one-element list holding the unique name.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_15 extends CompiledPrimitive {
  public final LispObject execute(LispObject tree) {
    LispThread thread = LispThread.currentThread();
    tree = thread.execute(CADADR_SYM, tree);
    LispObject name = thread.execute(GEN_UNIQ_NAME_SYM);
    thread._values = null;
    // Needs *CREATE-TABLE-NAMES* bound to a cons, as PHYS-CREATE-TABLE does; a second table name
    // overwrites the first.
    CREATE_TABLE_NAMES.symbolValue(thread).setCar(new Cons(tree, new Cons(name)));
    return new Cons(name);
  }

  static final Symbol CADADR_SYM = Symbol.CADADR;
  static final Symbol GEN_UNIQ_NAME_SYM = Lisp.internInPackage("GEN-UNIQ-NAME", "FCDB");
  static final Symbol CREATE_TABLE_NAMES = Lisp.internInPackage("*CREATE-TABLE-NAMES*", "FCDB");

  public rename_tmpDKV60IC8_15() {
    super(Lisp.internInPackage("PHYS-TRANSFORM-CREATE-TABLE-NAME", "FCDB"), Lisp.readObjectFromString("(TREE)"));
  }
}
