/*
 * Creates a new STR instance from the str and case-insensitive-p values of the first element of
 * args. Both are read through CL-PPCRE accessors and passed to make-instance as initargs.
 */
package org.jallelix.lisp;

public final class regex_class_util_tmpESBKIJ9O_43 extends CompiledPrimitive {
  public regex_class_util_tmpESBKIJ9O_43() {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }

  public final LispObject execute(LispObject args, LispObject nextEmfun) {
    final LispThread thread = LispThread.currentThread();
    final LispObject str = STR.execute(args.car());
    final LispObject caseInsensitiveP = CASE_INSENSITIVE_P.execute(args.car());
    thread._values = null;
    // STR serves twice: it is the class name given to make-instance here and, above, the accessor
    // function called on the object.
    return MAKE_INSTANCE.execute(STR,            STR_KEYWORD,
                                 str,
                                 CASE_INSENSITIVE_P_KEYWORD,
                                 caseInsensitiveP);
  }

  static final Symbol MAKE_INSTANCE = Symbol.MAKE_INSTANCE;

  static final Symbol STR =
    Lisp.internInPackage("STR",
                         "CL-PPCRE");

  static final Symbol STR_KEYWORD =
    Lisp.internKeyword("STR");

  static final Symbol CASE_INSENSITIVE_P_KEYWORD =
    Lisp.internKeyword("CASE-INSENSITIVE-P");

  static final Symbol CASE_INSENSITIVE_P =
    Lisp.internInPackage("CASE-INSENSITIVE-P",
                         "CL-PPCRE");
}
