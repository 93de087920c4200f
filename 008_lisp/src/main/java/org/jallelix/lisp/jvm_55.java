/*
 * Rewrites a call to (SETF ABCL-CLASS-FILE-CLASS-NAME) into a direct STRUCTURE-SET on slot 9 of an
 * ABCL-CLASS-FILE structure. execute rebuilds the form only when exactly two arguments follow the
 * operator, and otherwise returns the input form. All symbols and constants are prepared once in
 * static fields.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_55 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // cdr drops the operator, so (f v x) gives length 2. Both fewer and more arguments take this
    // branch, because ARG_COUNT 2 is both the minimum and the maximum.
    if (((Fixnum) thread.execute(LENGTH_FN, form.cdr())).value != 2)
      {
        // Wrong argument count: the arg-count-error form is only built, and the form is returned unchanged.
        thread.execute(LIST_FN, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
            SETF_ABCL_CLASS_FILE_CLASS_NAME, ARGUMENT, form.cdr(), LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM, ARG_COUNT,
            MAXIMUM, ARG_COUNT });
        thread._values = null;
        return form;
      }
    // The order follows the lambda list (VALUE INSTANCE). For (f "Foo" cf) the result is
    // (structure-set (the abcl-class-file cf) 9 "Foo"), with neither argument evaluated here.
    final LispObject value = form.cadr();
    final LispObject instance = form.cdr().cadr();
    // (structure-set (the abcl-class-file instance) 9 value)
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(ABCL_CLASS_FILE, new Cons(instance))), new Cons(
        SLOT_INDEX, new Cons(value))));
  }

  /**
   * A two-element list read once, so the error list names the setf function rather than a plain
   * symbol.
   */
  private static final LispObject SETF_ABCL_CLASS_FILE_CLASS_NAME =
      readObjectFromString("(SETF ABCL-CLASS-FILE-CLASS-NAME)");

  private static final Symbol ARGUMENT = internKeyword("ARGUMENT");

  private static final LispObject LAMBDA_LIST_VALUE = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  private static final LispInteger ARG_COUNT = Fixnum.constants[2];

  private static final LispInteger SLOT_INDEX = Fixnum.constants[9];

  private static final Symbol ABCL_CLASS_FILE = internInPackage("ABCL-CLASS-FILE", "JVM"),

      KIND = internKeyword("KIND"),
      DEFMACRO = Symbol.DEFMACRO,
      NAME = Keyword.NAME,
      ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM"),
      MINIMUM = internKeyword("MINIMUM"), MAXIMUM = internKeyword("MAXIMUM"),
      STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM"), THE = Symbol.THE,
      LAMBDA_LIST = internKeyword("LAMBDA-LIST"), LIST_FN = Symbol.LIST,
      LENGTH_FN = Symbol.LENGTH;

  public jvm_55()
  {
    super(Lisp.NIL, readObjectFromString("(#38?)"));
  }

}
