/*
 * Source transform for LIMITER-ACCEPT-TASK-P that receives the whole call form. When the call has
 * exactly one argument, it returns (the boolean (structure-ref (the limiter x) 0)). With any other
 * count it first builds an ARG-COUNT-ERROR description holding the name, the arguments, the lambda
 * list (INSTANCE) and the bounds 1 and 1, and then hands back the original form.
 */
package org.jallelix.lisp;

// source transform for limiter-accept-task-p
public final class classes_tmp1UPNPHSI_84 extends CompiledPrimitive {
    static final LispObject LAMBDA_LIST_INSTANCE;
    static final Symbol ARGUMENT;
    static final Symbol THE;
    static final Symbol LIMITER_ACCEPT_TASK_P;
    static final Symbol STRUCTURE_REF;
    static final Symbol NAME;
    static final Symbol KIND;
    static final LispInteger FIXNUM_1;
    static final Symbol BOOLEAN;
    static final LispInteger FIXNUM_0;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LAMBDA_LIST;
    static final Symbol LIMITER;
    static final Symbol LIST;
    static final Symbol MINIMUM;
    static final Symbol MAXIMUM;
    static final Symbol DEFMACRO;
    static final Symbol LENGTH =
        Symbol.LENGTH;
  
  public classes_tmp1UPNPHSI_84() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#57?)"));
  }
  
  public final LispObject execute(final LispObject form) {
      final LispThread thread = LispThread.currentThread();
      // LENGTH of the cdr counts the arguments: (limiter-accept-task-p x) gives 1 and is expanded,
      // while (limiter-accept-task-p) gives 0 and (limiter-accept-task-p x y) gives 2, and both
      // take this branch.
      if (((Fixnum)((LispObject)LENGTH).execute(form.cdr())).value != 1) {
          // wrong argument count: the form is returned unchanged
          ((LispObject)LIST)
              .execute(new LispObject[] {
                  ARG_COUNT_ERROR,
                  KIND,
                  DEFMACRO,
                  NAME,
                  LIMITER_ACCEPT_TASK_P,
                  ARGUMENT,
                  form.cdr(),
                  LAMBDA_LIST,
                  LAMBDA_LIST_INSTANCE,
                  MINIMUM,
                  FIXNUM_1,
                  MAXIMUM,
                  FIXNUM_1});
          // Resets the multiple values left on the thread by the LIST call before returning.
          thread._values = null;
          return form;
      }
      // The second element of the form is the instance expression; it goes into the expansion
      // unevaluated.
      final LispObject instance = form.cadr();
      // Built from the inside out: (the limiter x), then (structure-ref ... 0), then (the boolean
      // ...). For the form (limiter-accept-task-p l) the result is (the boolean (structure-ref
      // (the limiter l) 0)).
      return
            new Cons(
              THE,
              new Cons(
                BOOLEAN,
                new Cons(
                  new Cons(
                    STRUCTURE_REF,
                    new Cons(
                      new Cons(
                          THE,
                          new Cons(
                            LIMITER,
                            new Cons(instance))),
                      new Cons(FIXNUM_0))))));
  }
  
  static {
    LIMITER_ACCEPT_TASK_P =
        Lisp.internInPackage("LIMITER-ACCEPT-TASK-P", 
            "LPARALLEL.KERNEL");
    LAMBDA_LIST =
      Lisp.internKeyword("LAMBDA-LIST");
    // Lambda list shown in the error description; MINIMUM and MAXIMUM are both 1 because the
    // accessor takes exactly one argument.
    LAMBDA_LIST_INSTANCE = 
      Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    MINIMUM = Lisp.internKeyword("MINIMUM");
    FIXNUM_1 = (LispInteger)Fixnum.constants[1];
    MAXIMUM = Lisp.internKeyword("MAXIMUM");
    FIXNUM_0 = (LispInteger)Fixnum.constants[0];
    STRUCTURE_REF = 
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    LIMITER =
        Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
    ARG_COUNT_ERROR = 
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    KIND = Lisp.internKeyword("KIND");
    DEFMACRO = Symbol.DEFMACRO;
    NAME = Keyword.NAME;
    BOOLEAN = Symbol.BOOLEAN;
    THE = Symbol.THE;
    ARGUMENT = Lisp.internKeyword("ARGUMENT");
    LIST = Symbol.LIST;
  }
}
