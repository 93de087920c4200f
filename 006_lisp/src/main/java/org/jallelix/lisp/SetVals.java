/*
 * Replaces the values under a key in a METADATA object's vars alist. It pushes a new entry (key .
 * copy of vals) onto the front through the METADATA-VARS setf function, so ASSOC finds it before
 * the older entry. With vals NIL, the new entry is just (key).
 */
package org.jallelix.lisp;

public final class SetVals extends CompiledPrimitive {
  static final Symbol COPY_LIST_SYMBOL = Symbol.COPY_LIST;
  static final Symbol REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol METADATA_SYMBOL = Lisp.internInPackage("METADATA", "FCFS");
  static final Symbol METADATA_VARS_SYMBOL = Lisp.internInPackage("METADATA-VARS", "FCFS");
  
  @Override
  public final LispObject execute(final LispObject m, final LispObject key, final LispObject vals) {
    final LispThread thread = LispThread.currentThread();
    // Copying keeps later changes to the caller's list out of the stored entry.
    final Cons vals2 = new Cons(key, thread.execute(COPY_LIST_SYMBOL, vals));
    thread.execute(REQUIRE_TYPE_SYMBOL, m, METADATA_SYMBOL);
    final Cons vals1 = new Cons(vals2, m.getSlotValue_1());
    return thread.execute(METADATA_VARS_SYMBOL.getSymbolSetfFunctionOrDie(), vals1, m);
  }
  
  public SetVals() {
    super(Lisp.internInPackage("SET-VALS", "FCFS"), Lisp.readObjectFromString("(M KEY VALS)"));
  }
}
