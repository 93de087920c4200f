/*
 * Expands a (SETF COMPILAND-CHILDREN) call form, with arguments value and instance, into
 * (STRUCTURE-SET (THE COMPILAND x) 7 value), writing the slot that jvm_119 reads. execute(form)
 * rewrites only when LENGTH finds exactly two arguments. Any other count returns the form
 * unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_121 extends CompiledPrimitive
{
    // ### structure-set compiland children-index
    static final LispInteger CHILDREN_INDEX = Fixnum.constants[7];
    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET",
                                                        "SYSTEM");
    static final Symbol COMPILAND = internInPackage("COMPILAND",
                                                    "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR",
                                                          "SYSTEM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final LispObject SETF_COMPILAND_CHILDREN =
        readObjectFromString("(SETF COMPILAND-CHILDREN)");

  public jvm_121()
  {
    super(NIL,
          readObjectFromString("(#80?)"));
  }

    // ### macro-lambda-list
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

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

    // For (F v c) the cdr is (v c) and LENGTH gives 2, so one or three arguments take the branch
    // below.
    Fixnum n = (Fixnum) thread.execute(LENGTH, form.cdr());
    if (n.value != 2) {
        // Error condition.
        thread.execute(LIST,
                       new LispObject[] {
                       ARG_COUNT_ERROR,
                       KIND, DEFMACRO,
                       NAME, SETF_COMPILAND_CHILDREN,
                       ARGUMENT, form.cdr(),
                       LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                       MINIMUM, TWO,
                       MAXIMUM, TWO });
        // Resets the thread's multiple values before returning the form unchanged.
        thread._values = null;
        return form;
    }
    // The value comes first and the instance second, as in (VALUE INSTANCE): for (F v c), v is
    // cadr and c is cdr().cadr(), so the result is (STRUCTURE-SET (THE COMPILAND c) 7 v).
    LispObject value = form.cadr();
    LispObject arg = form.cdr().cadr();
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE, new Cons(COMPILAND, new Cons(arg))),
                             new Cons(CHILDREN_INDEX, new Cons(value))));

  }
}
