/*
 * Source transform for RE-SCANNER-STR calls. A call with exactly one argument is rewritten into a
 * typed direct read of slot 0, with the type declared on both the instance and the result. Every
 * other argument count takes the untransformed path below.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_128 extends CompiledPrimitive {
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  static final Symbol RE_SCANNER_STR_SYM = Lisp.internInPackage("RE-SCANNER-STR", "LISPBUILDER-REGEX");
  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  /**
   * Lambda list placed in the argument-count description list.
   */
  static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol THE_SYM = Symbol.THE;
  static final Symbol STRING_SYM = Symbol.STRING;
  static final Symbol STRUCTURE_REF_SYM = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  static final LispInteger ZERO_INDEX = Fixnum.constants[0];
  
  public macs_tmpXKR57X1B_128() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#18?)"));
  }
  public LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // form.cdr() drops the operator, so (re-scanner-str s) has length 1 and is rewritten, while
    // (re-scanner-str) and (re-scanner-str a b) are not.
    if ((((Fixnum)thread.execute(LENGTH, form.cdr())).value == 1))
    {
      LispObject x = form.cadr();
      // For (re-scanner-str s) the result is (THE STRING (STRUCTURE-REF (THE RE-SCANNER s) 0)).
      // The argument form is spliced in once and is not evaluated here.
      return new Cons(THE_SYM, new Cons(STRING_SYM, new Cons(new Cons(STRUCTURE_REF_SYM, new Cons(new Cons(THE_SYM, new Cons(RE_SCANNER, new Cons(x))), new Cons(ZERO_INDEX))))));
    }
    // Wrong argument count: the form is returned untransformed.
    thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO_SYM, NAME_KEYWORD, RE_SCANNER_STR_SYM, ARGUMENT_KEYWORD, form.cdr(), LAMBDA_LIST_KEYWORD, INSTANCE_LAMBDA_LIST, MINIMUM_KEYWORD, ONE, MAXIMUM_KEYWORD, ONE });
    // Resets the thread's multiple-value record left by the LIST call before the original form is
    // returned.
    thread._values = null;
    return form;
  }
}
