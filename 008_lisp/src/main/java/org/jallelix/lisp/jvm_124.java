/*
 * Turns a one-argument COMPILAND-BLOCKS call form into (STRUCTURE-REF (THE COMPILAND x) 8),
 * reading slot 8 directly; jvm_122 builds a reader for the same index. execute(form) counts the
 * arguments with LENGTH and rewrites only when there is exactly one. Otherwise it returns the form
 * as given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_124 extends CompiledPrimitive
{
    // ### structure-ref compiland blocks-index
    static final LispInteger BLOCKS_INDEX = Fixnum.constants[8];
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF",
                                                        "SYSTEM");
    static final Symbol COMPILAND = internInPackage("COMPILAND",
                                                    "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR",
                                                          "SYSTEM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol COMPILAND_BLOCKS = internInPackage("COMPILAND-BLOCKS",
                                                           "JVM");

  public jvm_124()
  {
    super(NIL,
          readObjectFromString("(#81?)"));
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

    // cdr skips the operator, so (COMPILAND-BLOCKS c) counts 1, while no argument or two arguments
    // fail the test.
    Fixnum n = (Fixnum) thread.execute(LENGTH, form.cdr());
    if (n.value != 1) {
        // Error condition.
        thread.execute(LIST,
                       new LispObject[] {
                       ARG_COUNT_ERROR,
                       KIND, DEFMACRO,
                       NAME, COMPILAND_BLOCKS,
                       ARGUMENT, form.cdr(),
                       LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                       MINIMUM, ONE,
                       MAXIMUM, ONE });
        // Clears the stored multiple values before the unchanged form is returned.
        thread._values = null;
        return form;
    }
    // For (COMPILAND-BLOCKS c), cadr is c, giving (STRUCTURE-REF (THE COMPILAND c) 8), with THE
    // marking c as a COMPILAND.
    LispObject arg = form.cadr();
    return new Cons(STRUCTURE_REF,
                    new Cons(new Cons(THE, new Cons(COMPILAND, new Cons(arg))),
                             new Cons(BLOCKS_INDEX)));

  }
}
