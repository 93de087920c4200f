/*
 * Expands a one-argument COMPILAND-PARENT call form into a direct slot read, (STRUCTURE-REF (THE
 * COMPILAND x) 6), acting as a source transform. The single execute(form) takes the whole call
 * form and counts its arguments with LENGTH. It rewrites the form only when exactly one argument
 * is present, and otherwise returns the form unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_114 extends CompiledPrimitive
{
    // ### structure-ref compiland parent-index
    static final LispInteger PARENT_INDEX = Fixnum.constants[6];
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF",
                                                        "SYSTEM");
    static final Symbol COMPILAND = internInPackage("COMPILAND",
                                                    "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR",
                                                          "SYSTEM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol COMPILAND_PARENT = internInPackage("COMPILAND-PARENT",
                                                           "JVM");

  public jvm_114()
  {
    super(NIL,
          readObjectFromString("(#77?)"));
  }

    // ### macro-lambda-list
    static final LispObject INSTANCE_LAMBDA_LIST =
        readObjectFromString("(SYSTEM::INSTANCE)");

    /**
     * These keywords and the bounds ONE/ONE are the key/value pairs of the argument-count list
     * built in execute, for example :MINIMUM 1 :MAXIMUM 1.
     */
    static final Symbol NAME = Keyword.NAME;
    static final Symbol KIND = internKeyword("KIND");
    static final Symbol ARGUMENT = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final Symbol MINIMUM = internKeyword("MINIMUM");
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol LIST = Symbol.LIST;
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");

  @Override
  public final LispObject execute(LispObject form)
  {
    // Check number of arguments.
    final LispThread thread = LispThread.currentThread();

    // The cdr drops the operator, so LENGTH counts only the arguments: for (COMPILAND-PARENT c)
    // the cdr is (c), giving 1.
    Fixnum n = (Fixnum) thread.execute(LENGTH, form.cdr());
    if (n.value != 1) {
        // Error condition.
        thread.execute(LIST,
                       new LispObject[] {
                       ARG_COUNT_ERROR,
                       KIND, DEFMACRO,
                       NAME, COMPILAND_PARENT,
                       ARGUMENT, form.cdr(),
                       LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                       MINIMUM, ONE,
                       MAXIMUM, ONE });
        // Clears the thread's stored multiple values before the untouched form is handed back.
        thread._values = null;
        return form;
    }
    // For (COMPILAND-PARENT c), cadr is c and the result is (STRUCTURE-REF (THE COMPILAND c) 6),
    // with THE stating that c is expected to be a COMPILAND.
    LispObject arg = form.cadr();
    return new Cons(STRUCTURE_REF,
                    new Cons(new Cons(THE, new Cons(COMPILAND, new Cons(arg))),
                             new Cons(PARENT_INDEX)));

  }
}
