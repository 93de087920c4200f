/*
 * Returns a fresh top-level copy of the values stored under a key in a METADATA object's vars
 * alist, looking the key up with EQUALP. A missing key gives NIL, since ASSOC yields NIL, whose
 * CDR and copy are NIL again.
 */
package org.jallelix.lisp;

public final class GetVals extends CompiledPrimitive {
  static final Symbol COPY_LIST_SYMBOL = Symbol.COPY_LIST;
  static final Symbol ASSOC_SYMBOL = Symbol.ASSOC;
  static final Symbol REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol METADATA_SYMBOL = Lisp.internInPackage("METADATA", "FCFS");
  static final Symbol TEST_KEYWORD = Keyword.TEST;
  
  @Override
  public final LispObject execute(final LispObject m, final LispObject key) {
    final LispThread thread = LispThread.currentThread();
    final Symbol copy_list = COPY_LIST_SYMBOL;
    final Symbol assoc = ASSOC_SYMBOL;
    thread.execute(REQUIRE_TYPE_SYMBOL, m, METADATA_SYMBOL);
    // The copy means a caller changing the returned list does not change the alist entry.
    return thread.execute(copy_list, thread.execute(assoc, key, m.getSlotValue_1(), TEST_KEYWORD, EQUALP_FN).cdr());
  }
  
  static LispObject EQUALP_FN;
  
  public GetVals() {
    super(Lisp.internInPackage("GET-VALS", "FCFS"), Lisp.readObjectFromString("(M KEY)"));
    EQUALP_FN = Symbol.EQUALP.getSymbolFunctionOrDie().resolve();
  }
}
