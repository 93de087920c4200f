/*
 * Source transform for (SETF BINDING-NODE-FORM). It rewrites (setf-fn value instance) into
 * (SYSTEM::STRUCTURE-SET (THE BINDING-NODE instance) 0 value), which writes the slot 0 that
 * BINDING-NODE-FORM reads. A form with other than two arguments is returned unchanged.
 */
package org.jallelix.lisp;

public final class jvm_528 extends CompiledPrimitive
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
  static final Symbol BINDING_NODE = Lisp.internInPackage("BINDING-NODE", "JVM");
  static final LispObject SETF_BINDING_NODE_FORM =
    Lisp.readObjectFromString("(SETF BINDING-NODE-FORM)");
  static final LispObject LAMBDA_LIST_VALUE_INSTANCE =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final LispInteger FIXNUM_2 = (LispInteger) Fixnum.constants[2];
  static final LispInteger FIXNUM_0 = (LispInteger) Fixnum.constants[0];

  @Override
  public LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // Both VALUE and INSTANCE must be present, so the argument list must have exactly length 2. (f
    // v) has cdr (v), of length 1, and takes the error branch.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2)
      {
        // The error description names the setf function, the actual arguments, the lambda list
        // (VALUE INSTANCE) and the bounds 2..2.
        thread.execute(LIST,
                       new LispObject[] {
                       ARG_COUNT_ERROR, KIND,DEFMACRO, NAME,
                       SETF_BINDING_NODE_FORM, ARGUMENT, form.cdr(), LAMBDA_LIST,
                       LAMBDA_LIST_VALUE_INSTANCE, MINIMUM, FIXNUM_2,
                       MAXIMUM, FIXNUM_2 });
        // Clears the thread's stored multiple values before the unchanged form is returned.
        thread._values = null;
        return form;
      }
    // Setf-function order puts the new value first. For arguments (f b), the value is f and the
    // instance is b.
    LispObject value = form.cadr();
    LispObject instance = form.cdr().cadr();
    // Example: arguments (f b) yield (STRUCTURE-SET (THE BINDING-NODE b) 0 f).
    return (new Cons(STRUCTURE_SET,
                     new Cons(new Cons(THE,
                                       new Cons(BINDING_NODE,
                                                new Cons(instance))),
                              new Cons(FIXNUM_0,
                                       new Cons(value)))));
  }

  public jvm_528()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#283?)"));
  }
}
