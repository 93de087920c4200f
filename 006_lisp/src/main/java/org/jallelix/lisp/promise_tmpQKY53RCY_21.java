/*
 * Source transform for (%%%%.%PROMISE.RESULT x). It rewrites the call into (STRUCTURE-REF (THE
 * %PROMISE x) 0), so the read goes straight to slot 0 under a declared type. A form whose argument
 * count is not one is returned as it came.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_21
    extends CompiledPrimitive
{

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final Symbol RESULT_SLOT = Lisp.internInPackage("%%%%.%PROMISE.RESULT", "LPARALLEL.PROMISE");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject INSTANCE_TYPE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol PROMISE_TYPE = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");

  static final LispInteger ZERO = Fixnum.constants[0];

  @Override
  public LispObject execute(LispObject whole)
  {
    LispThread thread = LispThread.currentThread();
    // Counts the arguments after the operator: for (%%%%.%PROMISE.RESULT p) the cdr is (p) and the
    // length is 1.
    final Fixnum length_result = (Fixnum) thread.execute(LENGTH, whole.cdr());
    if (length_result.value != 1)
      {
        // wrong argument count: the form is returned untransformed
        thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, RESULT_SLOT, ARGUMENT, whole.cdr(), LAMBDA_LIST, INSTANCE_TYPE, MINIMUM, ONE, MAXIMUM, ONE });
        thread._values = null;
        return whole;
      }
    final LispObject target = whole.cadr();
    // Example: (%%%%.%PROMISE.RESULT p) becomes (STRUCTURE-REF (THE %PROMISE p) 0).
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(PROMISE_TYPE, new Cons(target))), new Cons(ZERO)));
  }

  public promise_tmpQKY53RCY_21()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#17?)"));
  }

}
