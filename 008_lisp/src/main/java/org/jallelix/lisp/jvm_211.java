package org.jallelix.lisp;

public final class jvm_211 extends CompiledPrimitive
{
  private static final Symbol LENGTH = Symbol.LENGTH;
  private static final Symbol LIST = Symbol.LIST;

  private static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol KIND = Lisp.internKeyword("KIND");
  private static final Symbol DEFMACRO = Symbol.DEFMACRO;
  private static final Symbol NAME = Keyword.NAME;
  private static final LispObject SETF_VARIABLE_BINDING_REGISTER =
    Lisp.readObjectFromString("(SETF VARIABLE-BINDING-REGISTER)");
  private static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  private static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  /**
   * The value comes first and the instance second, and the rewrite below picks arguments by that
   * order.
   */
  private static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  private static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  private static final LispInteger TWO = Fixnum.constants[2];
  private static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  private static final Symbol STRUCTURE_SET =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  private static final Symbol THE = Symbol.THE;
  private static final Symbol VARIABLE_INFO =
    Lisp.internInPackage("VARIABLE-INFO", "JVM");
  /**
   * Slot 9 must match the index the reader transform jvm_209 uses, so reads and writes hit the
   * same slot.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[9];

    public jvm_211()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#134?)"));
    }

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // For (f v i) the arguments (v i) have length 2. One argument or three take the mismatch
    // branch.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
      {
        // The mismatch description carries the setf name, the actual arguments, the two-parameter
        // lambda list, and a minimum and maximum of two.
        thread.execute(LIST,
                       new LispObject[] {ARG_COUNT_ERROR, KIND,
                                         DEFMACRO, NAME,
                                         SETF_VARIABLE_BINDING_REGISTER,
                                         ARGUMENT, form.cdr(),
                                         LAMBDA_LIST,
                                         VALUE_INSTANCE_LAMBDA_LIST,
                                         MINIMUM, TWO, MAXIMUM, TWO});
        thread._values = null;
        // Wrong number of arguments: the form is returned unchanged.
        return form;
      }
    // form.cdr().cadr() picks the instance and form.cadr() picks the value, so (f v i) becomes
    // (SYSTEM::STRUCTURE-SET (THE VARIABLE-INFO i) 9 v). Swapping them would store into the value
    // instead.
    return Lisp.list(STRUCTURE_SET, Lisp.list(THE, VARIABLE_INFO, form.cdr().cadr()),
                     SLOT_INDEX, form.cadr());
  }
}
