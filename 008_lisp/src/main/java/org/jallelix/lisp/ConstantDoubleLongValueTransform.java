/*
 * Rewrites a (constant-double/long-value x) form into a read of slot 2 of x, with x declared as
 * constant-double/long, for use as a source transform. When exactly one argument is present,
 * execute returns the new list. With any other count it returns the form it was given.
 */
package org.jallelix.lisp;

// Source transform: (constant-double/long-value x) => (structure-ref (the constant-double/long x) 2)
public final class ConstantDoubleLongValueTransform extends CompiledPrimitive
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
  static final Symbol CONSTANT_DOUBLE_LONG_VALUE =
    (Symbol) Lisp.internInPackage("CONSTANT-DOUBLE/LONG-VALUE", "JVM");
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
  static final Symbol STRUCTURE_REF_SYMBOL =
    (Symbol) Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol THE_SYMBOL =
    (Symbol) Symbol.THE;
  static final Symbol CONSTANT_DOUBLE_LONG =
    (Symbol) Lisp.internInPackage("CONSTANT-DOUBLE/LONG", "JVM");
  static final LispInteger TWO =
    Fixnum.constants[2];

  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // The count covers only the arguments, since the operator is dropped by cdr.
    // (constant-double/long-value x) gives 1, while zero or two arguments take this branch.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL,arg.cdr())).value != 1) {
      // Wrong argument count: build the error description and leave the form untransformed.
      thread.execute(LIST_SYMBOL,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO_SYMBOL,NAME_KEY,CONSTANT_DOUBLE_LONG_VALUE,ARGUMENT_KEY,arg.cdr(),LAMBDA_LIST_KEY,INSTANCE_LAMBDA_LIST,MINIMUM_KEY,ONE,MAXIMUM_KEY,ONE});
      thread._values=null; return arg;

    }
    // cadr is the single argument. It is spliced into the result without being evaluated.
    final LispObject instance = arg.cadr();
    // For x = FOO this yields (SYSTEM::STRUCTURE-REF (THE JVM::CONSTANT-DOUBLE/LONG FOO) 2). This
    // is the same slot index that the installed structure reader uses.
    return new Cons(STRUCTURE_REF_SYMBOL,
                          new Cons(new Cons(THE_SYMBOL,
                                                  new Cons(CONSTANT_DOUBLE_LONG,
                                                                 new Cons(instance))),
                                         new Cons(TWO)));
  }

  public ConstantDoubleLongValueTransform()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#64?)"));
  }
}
