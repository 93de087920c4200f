/*
 * Source transform for (SETF LIMITER-ACCEPT-TASK-P). A form with exactly two arguments, new value
 * first and instance second, becomes (structure-set (the limiter instance) 0 value). Any other
 * argument count builds an ARG-COUNT-ERROR description with the lambda list (VALUE INSTANCE) and
 * the bounds 2 and 2, and the original form is returned.
 */
package org.jallelix.lisp;

// source transform for (setf limiter-accept-task-p)
public final class classes_tmp1UPNPHSI_86 extends CompiledPrimitive {
    static final LispObject LAMBDA_LIST_VALUE_INSTANCE;
    static final Symbol ARGUMENT;
    static final LispObject SETF_LIMITER_ACCEPT_TASK_P;
    static final Symbol THE;
    static final Symbol STRUCTURE_SET;
    static final Symbol NAME;
    static final Symbol KIND;
    static final LispInteger FIXNUM_2;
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
  
  public classes_tmp1UPNPHSI_86() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#58?)"));
  }
  
  public final LispObject execute(final LispObject form) {
      final LispThread thread = LispThread.currentThread();
      // The argument count is the length of the cdr: for (f v l) it is 2 and the expansion goes
      // ahead, while (f v) gives 1 and takes this branch.
      if (((Fixnum)((LispObject)LENGTH).execute(form.cdr())).value != 2) {
          // wrong argument count: the form is returned unchanged
          ((LispObject)LIST)
              .execute(new LispObject[] {
                  ARG_COUNT_ERROR,
                  KIND,
                  DEFMACRO,
                  NAME,
                  SETF_LIMITER_ACCEPT_TASK_P,
                  ARGUMENT,
                  form.cdr(),
                  LAMBDA_LIST,
                  LAMBDA_LIST_VALUE_INSTANCE,
                  MINIMUM,
                  FIXNUM_2,
                  MAXIMUM,
                  FIXNUM_2});
          // Clears the multiple values left by the LIST call.
          thread._values = null;
          return form;
      }
      // The value comes before the instance, following the setf-function rule that the new value
      // is the first argument.
      final LispObject value = form.cadr();
      // cdr().cadr() is the third element of the form, the instance expression.
      final LispObject instance = form.cdr().cadr();
      // For (f v l) this yields (structure-set (the limiter l) 0 v), where index 0 is the same
      // slot that the LIMITER-ACCEPT-TASK-P transform reads.
      return
          new Cons(
            STRUCTURE_SET,
            new Cons(
              new Cons(
                THE,
                new Cons(
                  LIMITER,
                  new Cons(instance))),
              new Cons(
                FIXNUM_0,
                new Cons(value))));
  }
  
  static {
      SETF_LIMITER_ACCEPT_TASK_P =
        Lisp.readObjectFromString("(SETF LIMITER-ACCEPT-TASK-P)");
      LAMBDA_LIST =
      Lisp.internKeyword("LAMBDA-LIST");
      LAMBDA_LIST_VALUE_INSTANCE = 
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
      MINIMUM = Lisp.internKeyword("MINIMUM");
      FIXNUM_2 = (LispInteger)Fixnum.constants[2];
      MAXIMUM = Lisp.internKeyword("MAXIMUM");
      FIXNUM_0 = (LispInteger)Fixnum.constants[0];
      STRUCTURE_SET = 
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
      LIMITER =
          Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
      ARG_COUNT_ERROR = 
          Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
      KIND = Lisp.internKeyword("KIND");
      DEFMACRO = Symbol.DEFMACRO;
      NAME = Keyword.NAME;
      THE = Symbol.THE;
      ARGUMENT = Lisp.internKeyword("ARGUMENT");
      LIST = Symbol.LIST;
  }
}
