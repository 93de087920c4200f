/*
 * Backs PHYS-CREATE-TABLE, working inside a fresh dynamic binding of *CREATE-TABLE-NAMES*. It
 * rewrites a table-definition tree through TRANSFORM-N, whose rule handlers record logical table
 * and column names with generated unique names in that binding. The recorded names go to
 * CREATE-TABLE-SCHEMA, whose rows APPEND1 combines with the rewritten tree. They are also passed,
 * with *PHYS-VER*, to NM-CREATE-TABLE. The binding is undone before returning.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_11 extends CompiledPrimitive {
  public final LispObject execute(LispObject tree) {
    LispThread thread = LispThread.currentThread();
    SpecialBindingsMark mark = thread.markSpecialBindings();
    // Starts as (NIL NIL): the car receives the (logical unique) table pair and the cadr collects
    // (logical unique) column pairs. Handlers change this cons in place, so binding.value sees
    // their changes.
    LispObject value = new Cons(Lisp.NIL, new Cons(Lisp.NIL));
    SpecialBinding binding = thread.bindSpecial(CREATE_TABLE_NAMES, value);
    // Each rule pairs a pattern with a handler name; #1# reuses the same 0 read at #1=.
    value = thread.execute(TRANSFORM_N_SYM, tree, TRANSFORM_RULES);
    thread._values = null;
    // Handlers such as rename_tmpDKV60IC8_18 prepend column pairs, so reversing the cadr restores
    // encounter order; for example (C B A) becomes (A B C).
    thread.execute(SET_CADR_SYM, binding.value, binding.value.cadr().nreverse());
    thread._values = null;
    Symbol function = APPEND1_SYM;
    tree = thread.execute(CREATE_TABLE_SCHEMA_SYM, binding.value);
    thread._values = null;
    value = thread.execute(function, tree, value);
    thread._values = null;
    // CAAR of the binding is the logical table name stored by the table-name handler.
    thread.execute(NM_CREATE_TABLE_SYM, PHYS_VER_SYM.symbolValue(thread),
                   thread.execute(CAAR_SYM, binding.value), binding.value);
    thread._values = null;
    // Restores *CREATE-TABLE-NAMES* to its value from before this call.
    thread.resetSpecialBindings(mark);
    return value;
  }

  static final Symbol TRANSFORM_N_SYM = Lisp.internInPackage("TRANSFORM-N", "FCDB");
  static final Symbol CREATE_TABLE_NAMES = Lisp.internInPackage("*CREATE-TABLE-NAMES*", "FCDB");

  static final LispObject TRANSFORM_RULES = Lisp.readObjectFromString(
"(((TABLE-NAME #1=0) PHYS-TRANSFORM-CREATE-TABLE-NAME) ((UNIQUE-COLUMN-LIST #1# ) \n" +
"PHYS-TRANSFORM-CREATE-TABLE-UNIQUE-COLUMN-LIST) ((COLUMN-DEFINITION #1# ) PHYS-TRANSFORM-CREATE-TABLE-COLUMN-DEFINITION))")
;
  static final Symbol SET_CADR_SYM = Lisp.internInPackage("%SET-CADR", "SYSTEM");
  static final Symbol APPEND1_SYM = Lisp.internInPackage("APPEND1", "FCDB");
  static final Symbol CREATE_TABLE_SCHEMA_SYM = Lisp.internInPackage("CREATE-TABLE-SCHEMA", "FCDB");
  static final Symbol NM_CREATE_TABLE_SYM = Lisp.internInPackage("NM-CREATE-TABLE", "FCDB");
  static final Symbol PHYS_VER_SYM = Lisp.internInPackage("*PHYS-VER*", "FCDB");
  static final Symbol CAAR_SYM = Symbol.CAAR;

  public rename_tmpDKV60IC8_11() {
    super(Lisp.internInPackage("PHYS-CREATE-TABLE", "FCDB"), Lisp.readObjectFromString("(TREE)"));
  }
}
