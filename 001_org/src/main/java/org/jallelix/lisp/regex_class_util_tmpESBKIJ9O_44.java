/*
 * Single-argument form of the STR rebuild: execute gets the object itself and returns a new STR
 * with the same :str and :case-insensitive-p values.
 */
package org.jallelix.lisp;

public final class regex_class_util_tmpESBKIJ9O_44 extends CompiledPrimitive {
  public regex_class_util_tmpESBKIJ9O_44() {
    super(Lisp.NIL, Lisp.readObjectFromString("(STR)"));
  }
  
  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    // For example, an object whose str is "ab" and whose flag is NIL yields a new STR with :str
    // "ab" and :case-insensitive-p NIL.
    final LispObject str = STR.execute(arg);
    final LispObject caseInsensitiveP = CASE_INSENSITIVE_P.execute(arg);
    thread._values = null;
    return MAKE_INSTANCE.execute(STR,            STR_KEYWORD,
                                 str,
                                 CASE_INSENSITIVE_P_KEYWORD,
                                 caseInsensitiveP);
  }

  static final Symbol MAKE_INSTANCE = Symbol.MAKE_INSTANCE;

  /**
   * The same symbol names the class passed to make-instance and the accessor called on arg.
   */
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
