/*
 * Looks up an identifier with EQUAL among the (logical unique) column pairs in the cadr of
 * *CREATE-TABLE-NAMES*, and returns the paired unique name. With no match ASSOC yields NIL and its
 * cadr is returned.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_17 extends CompiledPrimitive {
  public final LispObject execute(LispObject identifier) {
    LispThread thread = LispThread.currentThread();
    return thread.execute(ASSOC_SYM, identifier,
                          CREATE_TABLE_NAMES.symbolValue(thread).cadr(),
                          TEST_KEY, EQUAL_TEST).cadr();
  }

  static final Symbol CREATE_TABLE_NAMES = Lisp.internInPackage("*CREATE-TABLE-NAMES*", "FCDB");
  static final Symbol ASSOC_SYM = Symbol.ASSOC;
  static final Symbol TEST_KEY = Keyword.TEST;
  static LispObject EQUAL_TEST;

  public rename_tmpDKV60IC8_17() {
    super(Lisp.NIL, Lisp.readObjectFromString("(IDENTIFIER)"));
    // Resolved again on every construction and shared by all instances through the static field.
    EQUAL_TEST = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
  }
}
