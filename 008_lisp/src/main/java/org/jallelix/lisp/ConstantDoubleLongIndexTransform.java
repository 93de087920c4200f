/*
 * Rewrites a (constant-double/long-index x) form into a read of slot 1 of x, with x declared as
 * constant-double/long, for use as a source transform. When exactly one argument is present,
 * execute builds and returns the new list. With any other count it returns the form it was given.
 */
package org.jallelix.lisp;

// Source transform: (constant-double/long-index x) => (structure-ref (the constant-double/long x) 1)
public final class ConstantDoubleLongIndexTransform extends CompiledPrimitive
{
  static final Symbol LENGTH_SYMBOL =
    (Symbol) Symbol.LENGTH;
  static final Symbol LIST_SYMBOL =
    (Symbol) Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    (Symbol) Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEY =
    (Symbol) Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO_SYMBOL =
    (Symbol) Symbol.DEFMACRO;
  static final Symbol NAME_KEY =
    (Symbol) Keyword.NAME;
  static final Symbol CONSTANT_DOUBLE_LONG_INDEX =
    (Symbol) Lisp.internInPackage("CONSTANT-DOUBLE/LONG-INDEX", "JVM");
  static final Symbol ARGUMENT_KEY =
    (Symbol) Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEY =
    (Symbol) Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEY =
    (Symbol) Lisp.internKeyword("MINIMUM");
  static final LispInteger ONE =
    Fixnum.constants[1];
  static final Symbol MAXIMUM_KEY =
    (Symbol) Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_REF =
    (Symbol) Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol THE_SYMBOL =
    (Symbol) Symbol.THE;
  static final Symbol CONSTANT_DOUBLE_LONG =
    (Symbol) Lisp.internInPackage("CONSTANT-DOUBLE/LONG", "JVM");

  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // The cdr drops the operator, so (constant-double/long-index x) counts as 1. An empty argument
    // list or two arguments take this branch.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL,arg.cdr())).value != 1) {
      // Wrong argument count: build the error description and leave the form untransformed.
      thread.execute(LIST_SYMBOL,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO_SYMBOL,NAME_KEY,CONSTANT_DOUBLE_LONG_INDEX,ARGUMENT_KEY,arg.cdr(),LAMBDA_LIST_KEY,INSTANCE_LAMBDA_LIST,MINIMUM_KEY,ONE,MAXIMUM_KEY,ONE});
      thread._values=null; return arg;

    }
    // cadr is the single argument. It is placed in the result as it is, without being evaluated.
    final LispObject instance = arg.cadr();
    // For x = FOO this yields (SYSTEM::STRUCTURE-REF (THE JVM::CONSTANT-DOUBLE/LONG FOO) 1). A new
    // list is made on each call, holding the same FOO object as the input form.
    return new Cons(STRUCTURE_REF,
                          new Cons(new Cons(THE_SYMBOL,
                                                  new Cons(CONSTANT_DOUBLE_LONG,
                                                                 new Cons(instance))),
                                         new Cons(ONE)));
  }

  public ConstantDoubleLongIndexTransform()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#62?)"));
  }
}
