/*
 * Rewrites a call of the constant-double/long-value setf function into a store into slot 2 of the
 * instance, for use as a source transform. The input puts the new value before the instance. When
 * exactly these two arguments are present, execute returns a new structure-set form. With any
 * other count it returns the original form.
 */
package org.jallelix.lisp;

// Source transform: ((setf constant-double/long-value) value x) => (structure-set (the constant-double/long x) 2 value)
public final class ConstantDoubleLongValueSetfTransform extends CompiledPrimitive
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
  static final LispObject SETF_NAME =
    Lisp.readObjectFromString("(SETF CONSTANT-DOUBLE/LONG-VALUE)");
  static final Symbol ARGUMENT_KEY =
    (Symbol) Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEY =
    (Symbol) Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEY =
    (Symbol) Lisp.internKeyword("MINIMUM");
  static final LispInteger TWO =
    Fixnum.constants[2];
  static final Symbol MAXIMUM_KEY =
    (Symbol) Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET_SYMBOL =
    (Symbol) Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE_SYMBOL =
    (Symbol) Symbol.THE;
  static final Symbol CONSTANT_DOUBLE_LONG =
    (Symbol) Lisp.internInPackage("CONSTANT-DOUBLE/LONG", "JVM");

  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // The length is taken of the cdr, not counting the operator. ((setf
    // constant-double/long-value) v x) has cdr (v x), of length 2. One or three arguments take
    // this branch.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL,arg.cdr())).value != 2) {
      // Wrong argument count: build the error description and leave the form untransformed.
      thread.execute(LIST_SYMBOL,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO_SYMBOL,NAME_KEY,SETF_NAME,ARGUMENT_KEY,arg.cdr(),LAMBDA_LIST_KEY,VALUE_INSTANCE_LAMBDA_LIST,MINIMUM_KEY,TWO,MAXIMUM_KEY,TWO});
      thread._values=null; return arg;

    }
    // The new value comes first in a setf function call, so cadr is the value and the third
    // element of the form is the instance. Reading them in the other order would swap which object
    // gets stored.
    final LispObject value = arg.cadr();
    final LispObject instance = arg.cdr().cadr();
    // For value V and instance X this yields (SYSTEM::STRUCTURE-SET (THE JVM::CONSTANT-DOUBLE/LONG
    // X) 2 V). Slot 2 is the same slot that constant-double/long-value reads.
    return new Cons(STRUCTURE_SET_SYMBOL,
                          new Cons(new Cons(THE_SYMBOL,
                                                  new Cons(CONSTANT_DOUBLE_LONG,
                                                                 new Cons(instance))),
                                         new Cons(TWO,
                                                        new Cons(value))));
  }

  public ConstantDoubleLongValueSetfTransform()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#65?)"));
  }
}
