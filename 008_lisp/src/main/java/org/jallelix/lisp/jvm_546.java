/*
 * Source transform that turns (BINDING-NODE-VARS instance) into a STRUCTURE-REF of slot 4, with a
 * THE BINDING-NODE wrapper on the instance. Only a form with exactly one argument is rewritten,
 * and any other form is returned as given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_546 extends CompiledPrimitive
{

  // Reader transform.
  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // ARG_COUNT is 1 and fills both :MINIMUM and :MAXIMUM. So (binding-node-vars) and
    // (binding-node-vars a b) both take this branch, while (binding-node-vars n) becomes
    // (structure-ref (the binding-node n) 4).
    if (((Fixnum) thread.execute(LENGTH_FN, form.cdr())).value != 1)
      {
        // Wrong argument count: the arg-count-error form is only built, and the form is returned unchanged.
        thread.execute(LIST_FN, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, BINDING_NODE_VARS, ARGUMENT,
            form.cdr(), LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
        thread._values = null;
        return form;
      }
    // (structure-ref (the binding-node instance) 4)
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(BINDING_NODE, new Cons(form.cadr()))), new Cons(
        SLOT_INDEX)));
  }

  private static final Symbol BINDING_NODE_VARS = internInPackage("BINDING-NODE-VARS", "JVM"),
      BINDING_NODE = internInPackage("BINDING-NODE", "JVM"), NAME = Keyword.NAME, DEFMACRO = Symbol.DEFMACRO,
      KIND = internKeyword("KIND"),
      ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM"),
      LAMBDA_LIST = internKeyword("LAMBDA-LIST"),
      MINIMUM = internKeyword("MINIMUM"), MAXIMUM = internKeyword(
          "MAXIMUM"), LENGTH_FN = Symbol.LENGTH, LIST_FN = Symbol.LIST,
      STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM"), THE = Symbol.THE;

  /**
   * The same slot index 4 is used by the reader installed in jvm_544 and by the setter transform
   * in jvm_548.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[4], ARG_COUNT = Fixnum.constants[1];

  private static final LispObject LAMBDA_LIST_VALUE = readObjectFromString("(SYSTEM::INSTANCE)");

  public jvm_546()
  {
    super(Lisp.NIL, readObjectFromString("(#290?)"));
  }

  private static final Symbol ARGUMENT = internKeyword("ARGUMENT");
}
