/*
 * Source transform for ((SETF %%%%.%PROMISE.LOCK) value x). It rewrites the call into
 * (STRUCTURE-SET (THE %PROMISE x) 1 value), which stores the new lock directly. The argument order
 * is value then instance, as in the lambda list (VALUE INSTANCE). A form whose argument count is
 * not two is returned as it came.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_28
    extends CompiledPrimitive
{

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final LispObject SETF_LOCK_NAME = Lisp.readObjectFromString("(SETF %%%%.%PROMISE.LOCK)");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject VALUE_INSTANCE_TYPE = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol PROMISE_TYPE = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");

  static final LispInteger ONE = Fixnum.constants[1];

  @Override
  public LispObject execute(LispObject whole)
  {
    LispThread thread = LispThread.currentThread();
    final Fixnum length_result = (Fixnum) thread.execute(LENGTH, whole.cdr());
    // Exactly two arguments are required: the new lock and the promise.
    if (length_result.value != 2)
      {
        // wrong argument count: the form is returned untransformed
        thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_LOCK_NAME, ARGUMENT, whole.cdr(), LAMBDA_LIST, VALUE_INSTANCE_TYPE, MINIMUM, TWO, MAXIMUM, TWO });
        thread._values = null;
        return whole;
      }
    final LispObject value = whole.cadr();
    // The third element of the form, the one after the value, is the promise to be written.
    final LispObject target = whole.cdr().cadr();
    // Example: with value l and promise p, the result is (STRUCTURE-SET (THE %PROMISE p) 1 l).
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(PROMISE_TYPE, new Cons(target))), new Cons(ONE, new Cons(value))));
  }

  public promise_tmpQKY53RCY_28()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#20?)"));
  }

}
