/*
 * Rewrites a call to (SETF BINDING-NODE-FREE-SPECIALS) into a direct STRUCTURE-SET on slot 5 of a
 * BINDING-NODE, the slot read by the reader from jvm_549. Only a form with exactly two arguments
 * is rebuilt, and any other form is returned as given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_553 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // cdr drops the operator, so (f v x) gives length 2. ARG_COUNT 2 is both the minimum and the
    // maximum in the error list, so exactly two arguments are accepted.
    if (((Fixnum) thread.execute(LENGTH_FN, form.cdr())).value != 2)
      {
        // Wrong argument count: the arg-count-error form is only built, and the form is returned unchanged.
        thread.execute(LIST_FN, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
            SETF_BINDING_NODE_FREE_SPECIALS, ARGUMENT, form.cdr(), LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM, ARG_COUNT,
            MAXIMUM, ARG_COUNT });
        thread._values = null;
        return form;
      }
    // The value comes first and the instance second, per the lambda list (VALUE INSTANCE). For (f
    // nil n) the result is (structure-set (the binding-node n) 5 nil), with the arguments
    // unevaluated.
    final LispObject value = form.cadr();
    final LispObject instance = form.cdr().cadr();
    // (structure-set (the binding-node instance) 5 value)
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(BINDING_NODE, new Cons(instance))), new Cons(
        SLOT_INDEX, new Cons(value))));
  }

  private static final LispObject SETF_BINDING_NODE_FREE_SPECIALS =
      readObjectFromString("(SETF BINDING-NODE-FREE-SPECIALS)");

  private static final Symbol ARGUMENT = internKeyword("ARGUMENT");

  private static final LispObject LAMBDA_LIST_VALUE = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  private static final LispInteger ARG_COUNT = Fixnum.constants[2];

  private static final LispInteger SLOT_INDEX = Fixnum.constants[5];

  private static final Symbol BINDING_NODE = internInPackage("BINDING-NODE", "JVM"),

      KIND = internKeyword("KIND"),
      DEFMACRO = Symbol.DEFMACRO,
      NAME = Keyword.NAME,
      ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM"),
      MINIMUM = internKeyword("MINIMUM"), MAXIMUM = internKeyword("MAXIMUM"),
      STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM"), THE = Symbol.THE,
      LAMBDA_LIST = internKeyword("LAMBDA-LIST"), LIST_FN = Symbol.LIST,
      LENGTH_FN = Symbol.LENGTH;

  public jvm_553()
  {
    super(Lisp.NIL, readObjectFromString("(#293?)"));
  }

}
