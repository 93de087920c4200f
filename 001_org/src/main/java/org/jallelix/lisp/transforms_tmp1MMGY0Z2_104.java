/*
 * Defines SELECT-COW, which collects the table's field names from the catalogue and turns each
 * into a (T1 name) pair. It appends the version, then passes the fields, a single from entry
 * (table T1) and the extended where clause to V-SELECT.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_104 extends CompiledPrimitive
{
  static final Symbol V_SELECT = Lisp.internInPackage("V-SELECT", "FCDB");
  static final Symbol APPEND1;
  static final Symbol FIELD_NAMES;
  static final Symbol CURRY;
  static LispObject LIST_FUNCTION;
  static final Symbol T1;
  static final LispObject T1_LIST;
  static final Symbol AND;
  static final Symbol LT;
  static final Symbol VERSION_;

  // Calls V-SELECT with every field of the table qualified by T1, plus the version,
  // from ((table T1)) where (AND where (< VERSION_ version)).
  @Override
  public LispObject execute(final LispObject cat, final LispObject version, final LispObject table, final LispObject where) {
    final LispThread currentThread = LispThread.currentThread();
    LispObject fieldNames = currentThread.execute(FIELD_NAMES, cat, table);
    // The head cell is a placeholder whose cdr collects the result, so appending needs no
    // empty-list special case. The finished list is head.cdr().
    final LispObject head = new Cons(Lisp.NIL);
    LispObject tail = head;
    currentThread._values = null;
    while (true) {
      if (fieldNames == Lisp.NIL) {
        currentThread._values = null;
        // APPEND1 adds the version as the last field. For example, fields ID and A with version 3
        // give ((T1 ID) (T1 A) 3), and an empty field list gives just (3).
        final LispObject fields = currentThread.execute(APPEND1, head.cdr(), version);
        final Cons from = new Cons(new Cons(table, T1_LIST));
        final Cons condition = new Cons(AND,
            new Cons(where,
            new Cons(new Cons(LT, new Cons(VERSION_, new Cons(version))))));
        currentThread._values = null;
        return currentThread.execute(V_SELECT, cat, version, fields, from, condition);
      }
      final LispObject last = (Cons) tail;
      // Currying LIST with T1 makes a function that maps a name such as ID to (T1 ID). A new such
      // function is made on every iteration.
      final LispObject qualify = currentThread.execute(CURRY, LIST_FUNCTION, T1);
      currentThread._values = null;
      final LispObject cell = new Cons(currentThread.execute(qualify, fieldNames.car()));
      currentThread._values = null;
      tail = cell;
      // The new cell is linked after the previous tail, so fields keep the order that FIELD-NAMES
      // returned.
      last.setCdr(cell);
      fieldNames = fieldNames.cdr();
      // The interrupt check on each iteration lets a long field list be interrupted mid-loop.
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }
  }
  
  public transforms_tmp1MMGY0Z2_104() {
    super(
      Lisp.internInPackage("SELECT-COW", "FCDB"), 
      Lisp.readObjectFromString("(CAT VERSION TABLE WHERE)"));
    // LIST's function is resolved once per construction and stored for CURRY to use in the loop.
    LIST_FUNCTION = Symbol.LIST.getSymbolFunctionOrDie().resolve();
  }
  
  static {
    APPEND1 = Lisp.internInPackage("APPEND1", "FCDB");
    FIELD_NAMES = Lisp.internInPackage("FIELD-NAMES", "FCDB");
    CURRY = Lisp.internInPackage("CURRY", "FCDB");
    T1 = Lisp.internInPackage("T1", "FCDB");
    T1_LIST = Lisp.readObjectFromString("(T1)");
    AND = Symbol.AND;
    LT = Symbol.LT;
    VERSION_ = Lisp.internInPackage("VERSION_", "FCDB");
  }
}
