/*
 * Expands an EQUAL-CHAR-CODE form with exactly one argument into a LET that binds CH to the
 * argument's CHAR-CODE. The LET yields that code, shifted down by 32 for codes 97 through 122, so
 * upper- and lower-case ASCII letters give the same number.
 */
package org.jallelix.lisp;

public final class chars_4 extends CompiledPrimitive
{

  public chars_4() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
  }

  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol EQUAL_CHAR_CODE = Lisp.internInPackage("EQUAL-CHAR-CODE", "SYSTEM");
  static final LispObject CHARACTER_LAMBDA_LIST = Lisp.readObjectFromString("(CHARACTER)");
  static final LispInteger FIXNUM_ONE = Fixnum.constants[1];
  static final Symbol LET = Symbol.LET;
  static final Symbol CH_SYMBOL = Lisp.internInPackage("CH", "SYSTEM");
  static final Symbol CHAR_CODE = Symbol.CHAR_CODE;
  /**
   * This one list object ends every expansion; it is shared, not copied. For #\a, CH is 97 and the
   * IF gives 65.
   */
  static final LispObject EXPANSION_BODY = Lisp.readObjectFromString("((IF (< 96 CH 123) (- CH 32) CH))");
  public final LispObject execute(LispObject form, LispObject environment){
    final LispThread thread = LispThread.currentThread();
    // (LENGTH (CDR form))
    Fixnum argCount = (Fixnum)(thread.execute(LENGTH, form.cdr()));
    // A wrong count is reported through ARG-COUNT-ERROR with minimum and maximum 1; if that call
    // returns, expansion goes on with the CADR of the form.
    if(argCount.value != 1) {
      // (ARG-COUNT-ERROR 'DEFMACRO 'EQUAL-CHAR-CODE
              // (CDR form) '(CHARACTER)
              // 1 1)
      thread.execute(ARG_COUNT_ERROR, DEFMACRO, EQUAL_CHAR_CODE, form.cdr(), CHARACTER_LAMBDA_LIST, FIXNUM_ONE, FIXNUM_ONE);
    }
    // (CADR form)
    LispObject character = form.cadr();
    // (LET ((CH (CHAR-CODE character))) (IF (< 96 CH 123) (- CH 32) CH))
    return new Cons(LET, new Cons(new Cons((LispObject) new Cons(CH_SYMBOL, new Cons((LispObject) new Cons(CHAR_CODE, new Cons(character))))), EXPANSION_BODY));
  }
};
