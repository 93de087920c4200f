package org.jallelix.lisp;

public final class jvm_209 extends CompiledPrimitive
{
  private static final Symbol LENGTH = Symbol.LENGTH;
  private static final Symbol LIST = Symbol.LIST;

  private static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol KIND = Lisp.internKeyword("KIND");
  private static final Symbol DEFMACRO = Symbol.DEFMACRO;
  private static final Symbol NAME = Keyword.NAME;
  private static final Symbol VARIABLE_BINDING_REGISTER =
    Lisp.internInPackage("VARIABLE-BINDING-REGISTER", "JVM");
  private static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  private static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  /**
   * Lambda list reported in the mismatch description: a single parameter, SYSTEM::INSTANCE.
   */
  private static final LispObject INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  private static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  private static final LispInteger ONE = Fixnum.constants[1];
  private static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  private static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  private static final Symbol THE = Symbol.THE;
  private static final Symbol VARIABLE_INFO =
    Lisp.internInPackage("VARIABLE-INFO", "JVM");
  private static final LispInteger SLOT_INDEX = Fixnum.constants[9];

    public jvm_209()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#133?)"));
    }

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // Counts the arguments after the operator: (VARIABLE-BINDING-REGISTER v) gives 1 and is
    // rewritten, while (VARIABLE-BINDING-REGISTER) gives 0 and is not.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
      {
        // Builds a keyword list with the operator name, the actual arguments, the lambda list, and
        // a minimum and maximum of one.
        thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO,
                                               NAME, VARIABLE_BINDING_REGISTER,
                                               ARGUMENT, form.cdr(), LAMBDA_LIST,
                                               INSTANCE_LAMBDA_LIST,
                                               MINIMUM, ONE, MAXIMUM, ONE});
        thread._values = null;
        // Wrong number of arguments: the form is returned unchanged.
        return form;
      }
    // form.cadr() is the single argument, and THE declares it a VARIABLE-INFO for the slot access.
    return Lisp.list(STRUCTURE_REF, Lisp.list(THE, VARIABLE_INFO, form.cadr()),
                     SLOT_INDEX);
  }
}
