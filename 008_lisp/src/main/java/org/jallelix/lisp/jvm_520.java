/*
 * Source transform for (SETF JUMP-TARGET-TAG). It rewrites a call (setf-fn value instance) into
 * (SYSTEM::STRUCTURE-SET (THE JUMP-NODE instance) 5 value), so the slot write appears directly in
 * the expanded code. A form whose argument count is not exactly two is returned unchanged, which
 * leaves the original call in place.
 */
package org.jallelix.lisp;

public final class jvm_520 extends CompiledPrimitive
{
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol THE = Symbol.THE;
  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol JUMP_NODE = Lisp.internInPackage("JUMP-NODE", "JVM");
  static final LispObject SETF_JUMP_TARGET_TAG =
    Lisp.readObjectFromString("(SETF JUMP-TARGET-TAG)");
  static final LispObject LAMBDA_LIST_VALUE_INSTANCE =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final LispInteger FIXNUM_2 = (LispInteger) Fixnum.constants[2];
  static final LispInteger FIXNUM_5 = (LispInteger) Fixnum.constants[5];

  @Override
  public LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // form.cdr() is the argument list, so LENGTH must give exactly 2: (f v i) has cdr (v i), of
    // length 2, while (f v) gives 1 and takes the error branch.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2)
      {
        // Builds an ARG-COUNT-ERROR description that names the setf function, the actual
        // arguments, the lambda list (VALUE INSTANCE) and the bounds 2..2.
        thread.execute(LIST,
                       new LispObject[] {
                       ARG_COUNT_ERROR, KIND,DEFMACRO, NAME,
                       SETF_JUMP_TARGET_TAG, ARGUMENT, form.cdr(), LAMBDA_LIST,
                       LAMBDA_LIST_VALUE_INSTANCE, MINIMUM, FIXNUM_2,
                       MAXIMUM, FIXNUM_2 });
        // Clears the thread's stored multiple values before the form is returned as the single
        // result.
        thread._values = null;
        return form;
      }
    // Setf-function order puts the new value first and the instance second, matching the lambda
    // list (VALUE INSTANCE).
    LispObject value = form.cadr();
    LispObject instance = form.cdr().cadr();
    // Example: arguments (:tag n) give (STRUCTURE-SET (THE JUMP-NODE n) 5 :tag). Both argument
    // forms are spliced in unevaluated.
    return (new Cons(STRUCTURE_SET,
                     new Cons(new Cons(THE,
                                       new Cons(JUMP_NODE,
                                                new Cons(instance))),
                              new Cons(FIXNUM_5,
                                       new Cons(value)))));
  }

  public jvm_520()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#274?)"));
  }
}
