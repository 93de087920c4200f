/*
 * Direct-argument form of the FILTER rebuild with the lambda list (FILTER): the object passed in
 * supplies FN and LEN for a fresh FILTER instance.
 */
package org.jallelix.lisp;

public final class regex_class_util_tmpESBKIJ9O_46 extends CompiledPrimitive {
  public regex_class_util_tmpESBKIJ9O_46() {
    super(Lisp.NIL, Lisp.readObjectFromString("(FILTER)"));
  }

  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    final LispObject fn = FN.execute(arg);
    final LispObject len = LEN.execute(arg);
    // Cleared after both reads, so make-instance is invoked with no value record left over from
    // the LEN call.
    thread._values = null;
    return MAKE_INSTANCE.execute(FILTER, FN_KEYWORD,
                                         fn,
                                         LEN_KEYWORD,
                                         len);
  }

  static final Symbol MAKE_INSTANCE = Symbol.MAKE_INSTANCE;

  static final Symbol FILTER =
    Lisp.internInPackage("FILTER",
                         "CL-PPCRE");

  static final Symbol FN_KEYWORD =
    Lisp.internKeyword("FN");

  /**
   * Accessor symbol, distinct from the :FN keyword that serves as the initarg.
   */
  static final Symbol FN =
    Lisp.internInPackage("FN",
                         "CL-PPCRE");

  static final Symbol LEN_KEYWORD =
    Lisp.internKeyword("LEN");

  static final Symbol LEN =
    Lisp.internInPackage("LEN",
                         "CL-PPCRE");
}
