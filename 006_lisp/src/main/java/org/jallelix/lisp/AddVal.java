/*
 * Appends one value to the list stored under a key in a METADATA object's vars alist (slot 1),
 * matching keys with EQUALP. The existing entry is copied, or a fresh (key) list is started, and
 * APPEND1 adds the value. The new entry is then pushed onto the front of the alist through the
 * METADATA-VARS setf function, so later ASSOC lookups find it before the older entry.
 */
package org.jallelix.lisp;

public final class AddVal extends CompiledPrimitive {
  static final Symbol APPEND1_SYMBOL = Lisp.internInPackage("APPEND1", "FCFS");
  static final Symbol ASSOC_SYMBOL = Symbol.ASSOC;
  static final Symbol REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol METADATA_SYMBOL = Lisp.internInPackage("METADATA", "FCFS");
  static final Symbol TEST_KEYWORD = Keyword.TEST;
  static final Symbol COPY_LIST_SYMBOL = Symbol.COPY_LIST;
  static final Symbol METADATA_VARS_SYMBOL = Lisp.internInPackage("METADATA-VARS", "FCFS");
  
  @Override
  public final LispObject execute(final LispObject m, final LispObject key, final LispObject value) {
    final LispThread thread = LispThread.currentThread();
    final Symbol append1 = APPEND1_SYMBOL;
    final Symbol assoc = ASSOC_SYMBOL;
    thread.execute(REQUIRE_TYPE_SYMBOL, m, METADATA_SYMBOL);
    final LispObject entry = thread.execute(assoc, key, m.getSlotValue_1(), TEST_KEYWORD, EQUALP_FN);
    // Copying leaves the stored entry untouched; with no entry for the key, the list starts as
    // just (key).
    final LispObject result = thread.execute(append1, entry != Lisp.NIL ? thread.execute(COPY_LIST_SYMBOL, entry) : new Cons(key), value);
    // The type is checked again before slot 1 is read a second time, after APPEND1 has run.
    thread.execute(REQUIRE_TYPE_SYMBOL, m, METADATA_SYMBOL);
    final Cons vals1 = new Cons(result, m.getSlotValue_1());
    thread._values = null;
    return thread.execute(METADATA_VARS_SYMBOL.getSymbolSetfFunctionOrDie(), vals1, m);
  }
  
  /**
   * Resolved EQUALP function used as the :TEST; the constructor assigns it, so it is null until an
   * instance exists.
   */
  static LispObject EQUALP_FN;
  
  public AddVal() {
    super(Lisp.internInPackage("ADD-VAL", "FCFS"), Lisp.readObjectFromString("(M KEY VALUE)"));
    EQUALP_FN = Symbol.EQUALP.getSymbolFunctionOrDie().resolve();
  }
}
