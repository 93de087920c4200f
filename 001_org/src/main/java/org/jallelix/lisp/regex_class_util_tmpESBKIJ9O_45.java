/*
 * Produces a new FILTER from the FN and LEN values of the object at the head of args. Both are
 * read before make-instance is called with them as :fn and :len.
 */
package org.jallelix.lisp;

public final class regex_class_util_tmpESBKIJ9O_45 extends CompiledPrimitive {
  public regex_class_util_tmpESBKIJ9O_45() {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }

  public final LispObject execute(LispObject args, LispObject nextEmfun) {
    final LispThread thread = LispThread.currentThread();
    final LispObject fn = FN.execute(args.car());
    // For a filter whose len is 3, the result is another FILTER with :len 3 and with :fn set to
    // whatever FN returned.
    final LispObject len = LEN.execute(args.car());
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

  static final Symbol FN =
    Lisp.internInPackage("FN",
                         "CL-PPCRE");

  static final Symbol LEN_KEYWORD =
    Lisp.internKeyword("LEN");

  static final Symbol LEN =
    Lisp.internInPackage("LEN",
                         "CL-PPCRE");
}
