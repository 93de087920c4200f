/*
 * Builds a new BACK-REFERENCE from an existing object. The NUM and CASE-INSENSITIVE-P accessors
 * read its two values, which are then passed to make-instance as initargs.
 */
package org.jallelix.lisp;

public final class regex_class_util_tmpESBKIJ9O_40 extends CompiledPrimitive {
  public regex_class_util_tmpESBKIJ9O_40() {
    // The one-element lambda list means execute receives the source object itself, not an argument
    // list.
    super(Lisp.NIL, Lisp.readObjectFromString("(BACK-REFERENCE)"));
  }
  
  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    final LispObject num = NUM.execute(arg);
    final LispObject caseInsensitiveP = CASE_INSENSITIVE_P.execute(arg);
    // Clears the thread's value record left by the accessor calls before make-instance runs. For
    // example, num 2 with a true case flag yields a new BACK-REFERENCE with :num 2 and that same
    // flag.
    thread._values = null;
    return MAKE_INSTANCE.execute(BACK_REFERENCE,   NUM_KEYWORD,
                                 num,              CASE_INSENSITIVE_P_KEYWORD,
                                 caseInsensitiveP);
  }

  static final Symbol MAKE_INSTANCE = Symbol.MAKE_INSTANCE;

  static final Symbol BACK_REFERENCE =
    Lisp.internInPackage("BACK-REFERENCE",
                         "CL-PPCRE");

  static final Symbol NUM_KEYWORD =
    Lisp.internKeyword("NUM");

  static final Symbol NUM =
    Lisp.internInPackage("NUM",
                         "CL-PPCRE");

  static final Symbol CASE_INSENSITIVE_P_KEYWORD =
    Lisp.internKeyword("CASE-INSENSITIVE-P");

  static final Symbol CASE_INSENSITIVE_P =
    Lisp.internInPackage("CASE-INSENSITIVE-P",
                         "CL-PPCRE");
}
