/*
 * Backs CREATE-TABLE-SCHEMA on a value shaped ((logical-table unique-table) (logical-col
 * unique-col)...). It builds one tabs_ insert string, using FORMAT with the rename_tmpDKV60IC8_13
 * closure as control. It then builds one cols_ insert string per column pair through the
 * rename_tmpDKV60IC8_14 closure. Both closures read the argument through the captured binding in
 * ctx.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_12 extends CompiledPrimitive {
  public final LispObject execute(LispObject tableColumns) {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = { new ClosureBinding(tableColumns) };
    // For ((ORDERS G1) ...) this yields insert into tabs_(logical, physical)
    // values('ORDERS','G1').
    LispObject result = thread.execute(FORMAT_SYM, Lisp.NIL, Lisp.makeCompiledClosure(TABS_INSERT_FN, makeBindingArray(ctx)),
                                  thread.execute(CAAR_SYM, ctx[0].value),
                                  thread.execute(CADAR_SYM, ctx[0].value));
    tableColumns = ctx[0].value.cadr();
    // head is a sentinel cons, so appending needs no empty-list case and head.cdr() is the
    // collected list; no columns gives a one-element result.
    LispObject head = new Cons(Lisp.NIL);
    LispObject tail = head;
    while (tableColumns != Lisp.NIL) {
      Cons cons = (Cons) tail;
      LispObject obj =
        thread.execute(Lisp.makeCompiledClosure(COLS_INSERT_FN, makeBindingArray(ctx)), tableColumns.car());
      thread._values = null;
      tail = new Cons(obj);
      cons.setCdr(tail);
      tableColumns = tableColumns.cdr();
      // Checks for a pending interrupt once per column, so a long column list can still be
      // interrupted.
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
    }
    thread._values = null;
    return new Cons(result, head.cdr());
  }

  // Each closure instance gets its own copy of the captured bindings.
  private static ClosureBinding[] makeBindingArray(ClosureBinding[] ctx) {
    ClosureBinding[] copy = new ClosureBinding[1];
    System.arraycopy(ctx, 0, copy, 0, 1);
    return copy;
  }

  static final Symbol FORMAT_SYM = Symbol.FORMAT;
  static final LispObject TABS_INSERT_FN;
  static final LispObject COLS_INSERT_FN;
  static final Symbol CAAR_SYM = Symbol.CAAR;
  static final Symbol CADAR_SYM = Symbol.CADAR;

  static {
    COLS_INSERT_FN = new rename_tmpDKV60IC8_14();
    TABS_INSERT_FN = new rename_tmpDKV60IC8_13();
  }

  public rename_tmpDKV60IC8_12() {
    super(Lisp.internInPackage("CREATE-TABLE-SCHEMA", "FCDB"), Lisp.readObjectFromString("(TABLE-COL-NAMES)"));
  }
}
