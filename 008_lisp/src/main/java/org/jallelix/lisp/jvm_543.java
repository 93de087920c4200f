/*
 * Rewrites a call to the setter named (SETF BINDING-NODE-ENVIRONMENT-REGISTER) into a direct
 * STRUCTURE-SET on slot 3 of a BINDING-NODE. execute rebuilds the form only when exactly two
 * arguments follow the operator. Any other form is returned as given. Symbols and constants are
 * interned or read once into static fields and shared by every call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_543 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // cdr drops the operator, so (f v x) gives length 2. The Fixnum cast relies on LENGTH
    // returning a fixnum.
    if (((Fixnum) thread.execute(LENGTH_FN, form.cdr())).value != 2)
      {
        // Wrong argument count: the arg-count-error form is only built, and the form is returned unchanged.
        thread.execute(LIST_FN, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_FORM, ARGUMENT,
            form.cdr(), LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
        thread._values = null;
        return form;
      }
    // The argument order follows the lambda list (VALUE INSTANCE), so for (f 7 node) value is 7
    // and instance is node. Both are spliced in unevaluated.
    final LispObject value = form.cadr();
    final LispObject instance = form.cdr().cadr();
    // (structure-set (the binding-node instance) 3 value)
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(BINDING_NODE, new Cons(instance))), new Cons(
        SLOT_INDEX, new Cons(value))));
  }

  private static final LispObject SETF_FORM = readObjectFromString("(SETF BINDING-NODE-ENVIRONMENT-REGISTER)");

  private static final Symbol ARGUMENT = internKeyword("ARGUMENT");

  private static final LispObject LAMBDA_LIST_VALUE = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  private static final LispInteger ARG_COUNT = Fixnum.constants[2];

  private static final LispInteger SLOT_INDEX = Fixnum.constants[3];

  private static final Symbol BINDING_NODE = internInPackage("BINDING-NODE", "JVM"),

      KIND = internKeyword("KIND"),
      DEFMACRO = Symbol.DEFMACRO,
      NAME = Keyword.NAME,
      ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM"),
      MINIMUM = internKeyword("MINIMUM"), MAXIMUM = internKeyword("MAXIMUM"),
      STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM"), THE = Symbol.THE,
      LAMBDA_LIST = internKeyword("LAMBDA-LIST"), LIST_FN = Symbol.LIST,
      LENGTH_FN = Symbol.LENGTH;

  public jvm_543()
  {
    super(Lisp.NIL, readObjectFromString("(#289?)"));
  }

}
