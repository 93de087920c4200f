/*
 * Removes the first EQUALP match for val from the entry for key in a METADATA object's vars alist.
 * The shortened entry is then pushed onto the front of the alist through the METADATA-VARS setf
 * function. When the key or the value is absent it returns NIL and changes nothing; otherwise it
 * returns the setf call's result.
 */
package org.jallelix.lisp;

public final class RemoveFirstVal extends CompiledPrimitive {
  static final Symbol ASSOC_SYMBOL = Symbol.ASSOC;
  static final Symbol REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol METADATA_SYMBOL = Lisp.internInPackage("METADATA", "FCFS");
  static final Symbol TEST_KEYWORD = Keyword.TEST;
  static final Symbol POSITION_SYMBOL = Symbol.POSITION;
  static final Symbol START_KEYWORD = Keyword.START;
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol REMOVE_INDEX_SYMBOL = Lisp.internInPackage("REMOVE-INDEX", "FCFS");
  static final Symbol METADATA_VARS_SYMBOL = Lisp.internInPackage("METADATA-VARS", "FCFS");
  
  @Override
  public final LispObject execute(final LispObject m, final LispObject key, final LispObject val) {
    final LispThread thread = LispThread.currentThread();
    final Symbol assoc = ASSOC_SYMBOL;
    thread.execute(REQUIRE_TYPE_SYMBOL, m, METADATA_SYMBOL);
    final LispObject entry = thread.execute(assoc, key, m.getSlotValue_1(), TEST_KEYWORD, EQUALP_FN);
    if (entry != Lisp.NIL) {
      // START 1 skips the key at index 0, so val is never matched against the key itself; for
      // entry (k a b a) and val a, the position is 1.
      LispObject pos = thread.execute(POSITION_SYMBOL, val, entry, TEST_KEYWORD, EQUALP_FN, START_KEYWORD, ONE);
      if (pos != Lisp.NIL) {
        // The older entry stays later in the alist, and ASSOC finds the new front entry first.
        final LispObject result = thread.execute(REMOVE_INDEX_SYMBOL, pos, entry);
        thread.execute(REQUIRE_TYPE_SYMBOL, m, METADATA_SYMBOL);
        final Cons vals1 = new Cons(result, m.getSlotValue_1());
        thread._values = null;
        return thread.execute(METADATA_VARS_SYMBOL.getSymbolSetfFunctionOrDie(), vals1, m);
      } else {
        return Lisp.NIL;
      }
    } else {
      return Lisp.NIL;
    }
  }
  
  static LispObject EQUALP_FN;
  
  public RemoveFirstVal() {
    super(Lisp.internInPackage("REMOVE-FIRST-VAL", "FCFS"), Lisp.readObjectFromString("(M KEY VAL)"));
    EQUALP_FN = Symbol.EQUALP.getSymbolFunctionOrDie().resolve();
  }
}
