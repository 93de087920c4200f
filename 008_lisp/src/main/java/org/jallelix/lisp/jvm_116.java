/*
 * Expands a two-argument (SETF COMPILAND-PARENT) call form, with the value first and the instance
 * second, into (STRUCTURE-SET (THE COMPILAND x) 6 value). execute(form) counts the arguments with
 * LENGTH and builds the expansion only when there are exactly two. Any other count returns the
 * form unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_116 extends CompiledPrimitive
{
    // ### structure-set compiland parent-index
    static final LispInteger PARENT_INDEX = Fixnum.constants[6];
    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET",
                                                        "SYSTEM");
    static final Symbol COMPILAND = internInPackage("COMPILAND",
                                                    "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR",
                                                          "SYSTEM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final LispObject SETF_COMPILAND_PARENT =
        readObjectFromString("(SETF COMPILAND-PARENT)");

  public jvm_116()
  {
    super(NIL,
          readObjectFromString("(#78?)"));
  }

    // ### macro-lambda-list
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    /**
     * Keys of the argument-count list built in execute, paired with DEFMACRO, the setf name, the
     * given arguments, the lambda list and the bounds 2 and 2.
     */
    static final Symbol NAME = Keyword.NAME;
    static final Symbol KIND = internKeyword("KIND");
    static final Symbol ARGUMENT = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final Symbol MINIMUM = internKeyword("MINIMUM");
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol LIST = Symbol.LIST;
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");

  @Override
  public final LispObject execute(LispObject form)
  {
    // Check number of arguments.
    final LispThread thread = LispThread.currentThread();

    // Counts the arguments after the operator: for (F v c) the cdr (v c) gives 2, so one or three
    // arguments both fall into the branch below.
    Fixnum n = (Fixnum) thread.execute(LENGTH, form.cdr());
    if (n.value != 2) {
        // Error condition.
        thread.execute(LIST,
                       new LispObject[] {
                       ARG_COUNT_ERROR,
                       KIND, DEFMACRO,
                       NAME, SETF_COMPILAND_PARENT,
                       ARGUMENT, form.cdr(),
                       LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                       MINIMUM, TWO,
                       MAXIMUM, TWO });
        // Clears the thread's stored multiple values before the unchanged form is returned.
        thread._values = null;
        return form;
    }
    // The argument order follows the lambda list (VALUE INSTANCE): for (F v c), cadr is v and
    // cdr().cadr() is c, giving (STRUCTURE-SET (THE COMPILAND c) 6 v).
    LispObject value = form.cadr();
    LispObject arg = form.cdr().cadr();
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE, new Cons(COMPILAND, new Cons(arg))),
                             new Cons(PARENT_INDEX, new Cons(value))));

  }
}
