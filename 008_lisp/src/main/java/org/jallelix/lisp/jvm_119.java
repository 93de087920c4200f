/*
 * Rewrites a one-argument COMPILAND-CHILDREN call form into (STRUCTURE-REF (THE COMPILAND x) 7), a
 * direct read of slot 7. execute(form) uses LENGTH to check that exactly one argument follows the
 * operator. With any other count it skips the rewrite and returns the form as given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_119 extends CompiledPrimitive
{
    // ### structure-ref compiland children-index
    static final LispInteger CHILDREN_INDEX = Fixnum.constants[7];
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF",
                                                        "SYSTEM");
    static final Symbol COMPILAND = internInPackage("COMPILAND",
                                                    "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR",
                                                          "SYSTEM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol COMPILAND_CHILDREN = internInPackage("COMPILAND-CHILDREN",
                                                           "JVM");

  public jvm_119()
  {
    super(NIL,
          readObjectFromString("(#79?)"));
  }

    // ### macro-lambda-list
    static final LispObject INSTANCE_LAMBDA_LIST =
        readObjectFromString("(SYSTEM::INSTANCE)");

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

    // LENGTH of the cdr counts only the arguments: (COMPILAND-CHILDREN) gives 0 and
    // (COMPILAND-CHILDREN a b) gives 2, and both take the branch below.
    Fixnum n = (Fixnum) thread.execute(LENGTH, form.cdr());
    if (n.value != 1) {
        // Error condition.
        thread.execute(LIST,
                       new LispObject[] {
                       ARG_COUNT_ERROR,
                       KIND, DEFMACRO,
                       NAME, COMPILAND_CHILDREN,
                       ARGUMENT, form.cdr(),
                       LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                       MINIMUM, ONE,
                       MAXIMUM, ONE });
        // Clears the thread's multiple values before the original form goes back.
        thread._values = null;
        return form;
    }
    // For (COMPILAND-CHILDREN c), cadr yields c and the expansion is (STRUCTURE-REF (THE COMPILAND
    // c) 7), with THE stating the expected type of c.
    LispObject arg = form.cadr();
    return new Cons(STRUCTURE_REF,
                    new Cons(new Cons(THE, new Cons(COMPILAND, new Cons(arg))),
                             new Cons(CHILDREN_INDEX)));

  }
}
