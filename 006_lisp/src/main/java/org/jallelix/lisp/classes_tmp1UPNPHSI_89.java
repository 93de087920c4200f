/*
 * Source transform for LIMITER-LOCK: a call with exactly one argument becomes (structure-ref (the
 * limiter x) 1), reading slot index 1, the same slot the LIMITER-LOCK reader uses. Unlike the
 * accept-task-p transform, it wraps no outer THE around the result. With a wrong argument count it
 * builds an ARG-COUNT-ERROR description with the lambda list (INSTANCE) and the bounds 1 and 1,
 * then returns the form it was given.
 */
package org.jallelix.lisp;

// source transform for limiter-lock
public final class classes_tmp1UPNPHSI_89 extends CompiledPrimitive {
    static final LispObject LAMBDA_LIST_INSTANCE;
    static final Symbol LIMITER_LOCK;
    static final Symbol NAME;
    static final Symbol KIND;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LAMBDA_LIST;
    static final Symbol THE;
    static final Symbol LIMITER;
    static final Symbol STRUCTURE_REF;
    static final Symbol LIST;
    static final Symbol MINIMUM;
    static final Symbol MAXIMUM;
    static final Symbol DEFMACRO;
    static final Symbol ARGUMENT;
    static final LispInteger FIXNUM_1;
    static final Symbol LENGTH =
        Symbol.LENGTH;
  
  public classes_tmp1UPNPHSI_89() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#59?)"));
  }
  
  public final LispObject execute(final LispObject form) {
      final LispThread thread = LispThread.currentThread();
      // Counts the arguments as the length of the cdr: (limiter-lock l) gives 1 and is expanded;
      // (limiter-lock) gives 0 and is not.
      if (((Fixnum)((LispObject)LENGTH).execute(form.cdr())).value != 1) {
          // wrong argument count: the form is returned unchanged
          ((LispObject)LIST)
              .execute(new LispObject[] {
                  ARG_COUNT_ERROR,
                  KIND,
                  DEFMACRO,
                  NAME,
                  LIMITER_LOCK,
                  ARGUMENT,
                  form.cdr(),
                  LAMBDA_LIST,
                  LAMBDA_LIST_INSTANCE,
                  MINIMUM,
                  FIXNUM_1,
                  MAXIMUM,
                  FIXNUM_1});
          // Clears the multiple values left by the LIST call.
          thread._values = null;
          return form;
      }
      // Second element of the form: the instance expression, placed unevaluated inside (the
      // limiter ...).
      final LispObject instance = form.cadr();
      // For (limiter-lock l) this returns (structure-ref (the limiter l) 1).
      return
            new Cons(
              STRUCTURE_REF,
              new Cons(
                new Cons(
                  THE,
                  new Cons(
                    LIMITER,
                    new Cons(instance))),
                new Cons(FIXNUM_1)));
  }
  
  static {
    LIMITER_LOCK =
        Lisp.internInPackage("LIMITER-LOCK", 
            "LPARALLEL.KERNEL");
    LAMBDA_LIST =
      Lisp.internKeyword("LAMBDA-LIST");
    LAMBDA_LIST_INSTANCE = 
      Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    MINIMUM = Lisp.internKeyword("MINIMUM");
    // FIXNUM_1 is used both as the argument-count bound and as the slot index in the expansion.
    FIXNUM_1 = (LispInteger)Fixnum.constants[1];
    MAXIMUM = Lisp.internKeyword("MAXIMUM");
    STRUCTURE_REF = 
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    THE = Symbol.THE;
    LIMITER =
        Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
    ARG_COUNT_ERROR = 
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    KIND = Lisp.internKeyword("KIND");
    DEFMACRO = Symbol.DEFMACRO;
    NAME = Keyword.NAME;
    ARGUMENT = Lisp.internKeyword("ARGUMENT");
    LIST = Symbol.LIST;
  }
}
