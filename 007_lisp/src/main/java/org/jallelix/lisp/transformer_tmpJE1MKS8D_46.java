/*
 * Builds a query form that selects the literal string "1/0" from an insert's table, filtered by
 * equality on every primary-key column. It works on an insert tree whose elements 1, 2 and 3 hold
 * the table, the column list and the value list. A tree without a column list is first copied,
 * given the table's full column list, and handled again. The tree is shared with two closures
 * through a one-slot binding array. One closure maps each key column to its index in the column
 * list, and the other turns a key column and that index into an equality test against the matching
 * value.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_46 extends CompiledPrimitive
{
  static final Symbol COPY_TREE;
  static final Symbol SET_CADDR;
  static final LispObject PKEY_EQUALS_FN;
  static final LispObject PKEY_POSITION_FN;
  static final Symbol SELECT_SYM;
  static final Symbol FROM_SYM;
  static final Symbol WHERE_SYM;
  static final AbstractString ONE_OVER_ZERO;
  static final Symbol AND;
  static final Symbol MAPCAR;
  static final Symbol TABLE_PKEY;
  static final Symbol TABLE_COLS;
  static final Symbol BACKQ_LIST;
  
  @Override
  public final LispObject execute(final LispObject arg1) {
    final LispThread currentThread = LispThread.currentThread();
    // The tree sits in a binding slot so that the closures made below can read it through their
    // context slot 0.
    final ClosureBinding[] array = { new ClosureBinding(arg1) };
    // Without a column list, fill in the table's columns and retry on the copy.
    if (array[0].value.caddr() == Lisp.NIL) {
      // Copying first leaves the caller's tree unchanged when its column slot is overwritten
      // below.
      final LispObject execute = currentThread.execute(COPY_TREE, array[0].value);
      final Symbol set_CADDR = SET_CADDR;
      final LispObject execute2 = currentThread.execute(TABLE_COLS, array[0].value.cadr());
      currentThread._values = null;
      currentThread.execute(set_CADDR, execute, execute2);
      currentThread._values = null;
      return currentThread.execute(this, execute);
    }
    LispObject list = currentThread.execute(TABLE_PKEY, array[0].value.cadr());
    // Dummy head cell: each position is appended at the tail, and the collected list is its cdr.
    LispObject lispObject = new Cons(Lisp.NIL);
    LispObject tail = lispObject;
    currentThread._values = null;
    while (true) {
      if (list == Lisp.NIL) {
        currentThread._values = null;
        final LispObject cdr = lispObject.cdr();
        final Symbol backq_LIST = BACKQ_LIST;
        final Symbol select_SYM = SELECT_SYM;
        final AbstractString one_OVER_ZERO = ONE_OVER_ZERO;
        final Symbol from_SYM = FROM_SYM;
        final LispObject cadr = array[0].value.cadr();
        final Symbol where_SYM = WHERE_SYM;
        final Symbol and = AND;
        final Symbol mapcar = MAPCAR;
        final CompiledClosure compiledClosure = (CompiledClosure)transformer_tmpJE1MKS8D_46.PKEY_EQUALS_FN;
        final ClosureBinding[] array2 = new ClosureBinding[1];
        // Copying the array copies the reference to the same binding, so the closure sees the same
        // tree as this call.
        System.arraycopy(array, 0, array2, 0, 1);
        final LispObject compiledClosure2 = Lisp.makeCompiledClosure(compiledClosure, array2);
        final LispObject execute3 = currentThread.execute(TABLE_PKEY, array[0].value.cadr());
        currentThread._values = null;
        // Example: for table T, columns (A B), values (1 2) and key (B), the positions are (1) and
        // the result is (SELECT "1/0" FROM T WHERE (AND (= B 2))); with no key columns the
        // condition is just (AND).
        return currentThread.execute(backq_LIST, select_SYM, one_OVER_ZERO, from_SYM, cadr, where_SYM, new Cons(and, currentThread.execute(mapcar, compiledClosure2, execute3, cdr)));
      }
      LispObject cons = tail;
      final CompiledClosure compiledClosure3 = (CompiledClosure)transformer_tmpJE1MKS8D_46.PKEY_POSITION_FN;
      final ClosureBinding[] array3 = new ClosureBinding[1];
      System.arraycopy(array, 0, array3, 0, 1);
      final LispObject compiledClosure4 = Lisp.makeCompiledClosure(compiledClosure3, array3);
      // Yields the key column's zero-based index in the tree's column list, matched with EQUAL.
      final LispObject execute4 = currentThread.execute(compiledClosure4, list.car());
      currentThread._values = null;
      LispObject cons3 = new Cons(execute4);
      cons.setCdr(cons3);
      tail = cons3;
      list = list.cdr();
      // Checked on each pass so that a pending interrupt is handled during a long key list.
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }
  }
  
  public transformer_tmpJE1MKS8D_46() {
    super(Lisp.internInPackage("GEN-SELECT", "FCDB"), Lisp.readObjectFromString("(INS-AST)"));
  }
  
  static {
    COPY_TREE = Symbol.COPY_TREE;
    SET_CADDR = Lisp.internInPackage("%SET-CADDR", "SYSTEM");
    PKEY_EQUALS_FN = new transformer_tmpJE1MKS8D_48();
    PKEY_POSITION_FN = new transformer_tmpJE1MKS8D_47();
    SELECT_SYM = Lisp.internInPackage("SELECT", "FCDB");
    FROM_SYM = Lisp.internInPackage("FROM", "FCDB");
    WHERE_SYM = Lisp.internInPackage("WHERE", "FCDB");
    ONE_OVER_ZERO = new SimpleString("1/0");
    AND = Symbol.AND;
    MAPCAR = Symbol.MAPCAR;
    TABLE_PKEY = Lisp.internInPackage("TABLE-PKEY", "FCDB");
    TABLE_COLS = Lisp.internInPackage("TABLE-COLS", "FCDB");
    BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
  }
}
