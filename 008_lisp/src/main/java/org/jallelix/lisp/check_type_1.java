/*
 * Expands a CHECK-TYPE form into a loop that reads the place into a fresh symbol and leaves once
 * that value satisfies TYPEP for the given type. Otherwise the loop stores the result of
 * CHECK-TYPE-ERROR back into the place and tries again. The form takes two or three arguments:
 * place, type and an optional type string that is passed on for the error message.
 */
package org.jallelix.lisp;

public final class check_type_1 extends CompiledPrimitive
{

  public check_type_1() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
  }

  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol CHECK_TYPE = Symbol.CHECK_TYPE;
  static final LispObject LAMBDA_LIST = Lisp.readObjectFromString("(PLACE TYPE &OPTIONAL TYPE-STRING)");
  static final LispInteger ARG_MIN = Fixnum.constants[2];
  static final LispInteger ARG_MAX = Fixnum.constants[3];
  static final Symbol LOOP = Symbol.LOOP;
  static final Symbol LET = Symbol.LET;
  static final Symbol WHEN = Symbol.WHEN;
  static final Symbol TYPEP = Symbol.TYPEP;
  static final Symbol QUOTE = Symbol.QUOTE;
  static final LispObject RETURN_NIL_BODY = Lisp.readObjectFromString("((RETURN NIL))");
  static final Symbol SETF = Symbol.SETF;
  static final Symbol BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
  static final Symbol CHECK_TYPE_ERROR = Lisp.internInPackage("CHECK-TYPE-ERROR", "SYSTEM");
  public final LispObject execute(LispObject form, LispObject environment){
    final LispThread thread = LispThread.currentThread();
    // (LENGTH (CDR form))
    int argCount = ((Fixnum)(thread.execute(LENGTH, form.cdr()))).value;
    // Outside 2..3 arguments ARG-COUNT-ERROR is called with those bounds; if it returns, the form
    // parts are still read.
    if(!(2 <= argCount && argCount <= 3)) {
      // (ARG-COUNT-ERROR 'DEFMACRO 'CHECK-TYPE
              // (CDR form) 'LAMBDA-LIST
              // 2 3)
      thread.execute(ARG_COUNT_ERROR, DEFMACRO, CHECK_TYPE, form.cdr(), LAMBDA_LIST, ARG_MIN, ARG_MAX);
    }
    // (CADR form)
    LispObject place = form.cadr();
    // (CADDR form)
    LispObject type = form.cdr().cadr();
    // (CADDDR form) when given, else NIL
    LispObject typeString;
    // The tail after TYPE is non-NIL only when a fourth element was written, and that element is
    // the type string.
    if(form.cdr().cdr().cdr() != Lisp.NIL) {
      typeString = form.cdr().cdr().cadr();
    } else {
      typeString = Lisp.NIL;
    }
    // A gensym keeps the bound variable from capturing any name used in the place or type.
    Symbol value = Lisp.gensym(thread);
    // (SETF place (CHECK-TYPE-ERROR 'place value 'type typeString))
    LispObject setfForm = new Cons(SETF, new Cons(place, new Cons(thread.execute(BACKQ_LIST, CHECK_TYPE_ERROR,
                                                         new Cons(QUOTE, new Cons(place)), value,
                                                         new Cons(QUOTE, new Cons(type)), typeString))));
    // ((WHEN (TYPEP value 'type) (RETURN NIL)) setfForm)
    LispObject body = new Cons(new Cons(WHEN, new Cons(new Cons(TYPEP, new Cons(value,
                                                         new Cons((LispObject) new Cons(QUOTE, new Cons(type))))),
                                       RETURN_NIL_BODY)), new Cons(setfForm));
    // (LET ((value place)) . body)
    LispObject letForm = new Cons(LET, new Cons(new Cons((LispObject) new Cons(value, new Cons(place))), body));
    // For (CHECK-TYPE X INTEGER), with g the gensym, the expansion is (LOOP (LET ((g X)) (WHEN
    // (TYPEP g 'INTEGER) (RETURN NIL)) (SETF X (CHECK-TYPE-ERROR 'X g 'INTEGER NIL)))).
    return new Cons(LOOP, new Cons(letForm));
  }
};
