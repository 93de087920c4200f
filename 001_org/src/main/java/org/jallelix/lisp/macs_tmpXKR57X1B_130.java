/*
 * Source transform for calls to the (SETF RE-SCANNER-STR) function. With exactly two arguments,
 * value first and instance second, it emits a direct write of slot 0 with the instance's type
 * declared. Other counts fall to the untransformed path.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_130 extends CompiledPrimitive {
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  static final LispObject SETF_RE_SCANNER_STR = Lisp.readObjectFromString("(SETF RE-SCANNER-STR)");
  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  /**
   * Lambda list placed in the argument-count description list; value comes before instance.
   */
  static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol THE_SYM = Symbol.THE;
  static final Symbol STRUCTURE_SET_SYM = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  static final LispInteger ZERO_INDEX = Fixnum.constants[0];
  
  public LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // The operator is dropped first, so (f v s) has an argument list (v s) of length 2 and is
    // rewritten.
    if ((((Fixnum)thread.execute(LENGTH, form.cdr())).value == 2))
    {
      // The argument order is value first: cadr is the value, and the second element of the cdr is
      // the instance.
      LispObject value = form.cadr();
      LispObject instance = form.cdr().cadr();
      // For (f v s) this gives (STRUCTURE-SET (THE RE-SCANNER s) 0 v). The value is passed without
      // any type wrapper.
      return new Cons(STRUCTURE_SET_SYM, new Cons(new Cons(THE_SYM, new Cons(RE_SCANNER, new Cons(instance))), new Cons(ZERO_INDEX, new Cons(value))));
    }
    // Wrong argument count: the form is returned untransformed.
    thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO_SYM, NAME_KEYWORD, SETF_RE_SCANNER_STR, ARGUMENT_KEYWORD, form.cdr(), LAMBDA_LIST_KEYWORD, VALUE_INSTANCE_LAMBDA_LIST, MINIMUM_KEYWORD, TWO, MAXIMUM_KEYWORD, TWO });
    // Resets the thread's multiple-value record left by the LIST call before the form is returned.
    thread._values = null;
    return form;
  }
  public macs_tmpXKR57X1B_130() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#19?)"));
  }
}
