/*
 * Source transform for JVM::ABCL-CLASS-FILE-CLASS-NAME, which jvm_52 registers. It rewrites
 * (ABCL-CLASS-FILE-CLASS-NAME x) into (SYSTEM::STRUCTURE-REF (THE ABCL-CLASS-FILE x) 9), a direct
 * read of slot 9 of an ABCL-CLASS-FILE structure. A form without exactly one argument comes back
 * unchanged, so the ordinary call is kept.
 */
package org.jallelix.lisp;

public final class jvm_53 extends CompiledPrimitive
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
  static final Symbol ABCL_CLASS_FILE_CLASS_NAME = Lisp.internInPackage("ABCL-CLASS-FILE-CLASS-NAME", "JVM");
  static final LispObject LAMBDA_LIST_INSTANCE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol ABCL_CLASS_FILE = Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");
  static final LispInteger FIXNUM_1 = (LispInteger) Fixnum.constants[1];
  static final LispInteger FIXNUM_9 = (LispInteger) Fixnum.constants[9];

  @Override
  public LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // form.cdr() holds the arguments, and its LENGTH must be 1. (ABCL-CLASS-FILE-CLASS-NAME c)
    // passes, while a call with zero or two arguments takes the error branch.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1)
      {
        // The error description names the accessor, the actual arguments, the lambda list
        // (INSTANCE) and the bounds 1..1.
        thread.execute(LIST,
                       new LispObject[] {
                       ARG_COUNT_ERROR, KIND,DEFMACRO, NAME,
                       ABCL_CLASS_FILE_CLASS_NAME, ARGUMENT, form.cdr(),
                       LAMBDA_LIST, LAMBDA_LIST_INSTANCE, MINIMUM,
                       FIXNUM_1, MAXIMUM, FIXNUM_1 });
        // Clears the thread's stored multiple values before the unchanged form is returned.
        thread._values = null;
        return form;
      }
    // The argument form is used unevaluated and spliced once into the expansion.
    LispObject instance = form.cadr();
    // Example: (ABCL-CLASS-FILE-CLASS-NAME c) becomes (STRUCTURE-REF (THE ABCL-CLASS-FILE c) 9).
    return (new Cons(STRUCTURE_REF,
                     new Cons(new Cons(THE,
                                       new Cons(ABCL_CLASS_FILE,
                                                new Cons(instance))),
                              new Cons(FIXNUM_9))));
  }

  public jvm_53()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#37?)"));
  }
}
