/*
 * Source transform for the BINDING-NODE-FORM reader. It turns (BINDING-NODE-FORM x) into
 * (SYSTEM::STRUCTURE-REF (THE BINDING-NODE x) 0), which reads slot 0, the same slot jvm_524 builds
 * the reader for. Forms with other than one argument are returned unchanged.
 */
package org.jallelix.lisp;

public final class jvm_526 extends CompiledPrimitive
{
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol BINDING_NODE_FORM = Lisp.internInPackage("BINDING-NODE-FORM", "JVM");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol THE = Symbol.THE;
  static final LispObject LAMBDA_LIST_INSTANCE =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol BINDING_NODE = Lisp.internInPackage("BINDING-NODE", "JVM");
  static final LispInteger FIXNUM_1 = (LispInteger) Fixnum.constants[1];
  static final LispInteger FIXNUM_0 = (LispInteger) Fixnum.constants[0];

  @Override
  public LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // Exactly one argument is required. (BINDING-NODE-FORM n) has cdr (n), of length 1, while
    // (BINDING-NODE-FORM) gives 0 and takes the error branch.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1)
      {
        // The error description names the reader, the actual arguments, the lambda list (INSTANCE)
        // and the bounds 1..1.
        thread.execute(LIST,
                       new LispObject[] {
                       ARG_COUNT_ERROR, KIND,DEFMACRO, NAME,
                       BINDING_NODE_FORM, ARGUMENT, form.cdr(), LAMBDA_LIST,
                       LAMBDA_LIST_INSTANCE, MINIMUM, FIXNUM_1,
                       MAXIMUM, FIXNUM_1 });
        thread._values = null;
        return form;
      }
    // The sole argument form is spliced into the result as is, so it is evaluated once where the
    // expansion runs.
    LispObject instance = form.cadr();
    return (new Cons(STRUCTURE_REF,
                     new Cons(new Cons(THE,
                                       new Cons(BINDING_NODE,
                                                new Cons(instance))),
                              new Cons(FIXNUM_0))));
  }

  public jvm_526()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#282?)"));
  }
}
