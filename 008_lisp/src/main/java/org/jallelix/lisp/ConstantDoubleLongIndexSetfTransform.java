/*
 * Rewrites a call of the constant-double/long-index setf function into a slot store, for use as a
 * source transform. The form carries the new value first and the instance second. When both are
 * present, execute returns a new list that stores the value into slot 1 of the instance, declared
 * as constant-double/long. With any other count it returns the original form.
 */
package org.jallelix.lisp;

// Source transform: ((setf constant-double/long-index) value x) => (structure-set (the constant-double/long x) 1 value)
public final class ConstantDoubleLongIndexSetfTransform extends CompiledPrimitive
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
    Lisp.readObjectFromString("(SETF CONSTANT-DOUBLE/LONG-INDEX)");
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
  static final LispInteger ONE =
    Fixnum.constants[1];

  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // The length is taken of the cdr, which skips the operator. For ((setf
    // constant-double/long-index) v x) the cdr is (v x), of length 2. One or three arguments take
    // this branch.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL,arg.cdr())).value != 2) {
      // Wrong argument count: build the error description and leave the form untransformed.
      thread.execute(LIST_SYMBOL,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO_SYMBOL,NAME_KEY,SETF_NAME,ARGUMENT_KEY,arg.cdr(),LAMBDA_LIST_KEY,VALUE_INSTANCE_LAMBDA_LIST,MINIMUM_KEY,TWO,MAXIMUM_KEY,TWO});
      thread._values=null; return arg;

    }
    // Setf functions take the new value before the object. So cadr is the value and the third
    // element of the form is the instance. Swapping the two reads would store the instance into
    // the value's slot.
    final LispObject value = arg.cadr();
    final LispObject instance = arg.cdr().cadr();
    // For value V and instance X this yields (SYSTEM::STRUCTURE-SET (THE JVM::CONSTANT-DOUBLE/LONG
    // X) 1 V). The value moves to the last position, the reverse of its place in the input form.
    return new Cons(STRUCTURE_SET_SYMBOL,
                          new Cons(new Cons(THE_SYMBOL,
                                                  new Cons(CONSTANT_DOUBLE_LONG,
                                                                 new Cons(instance))),
                                         new Cons(ONE,
                                                        new Cons(value))));
  }

  public ConstantDoubleLongIndexSetfTransform()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#63?)"));
  }
}
