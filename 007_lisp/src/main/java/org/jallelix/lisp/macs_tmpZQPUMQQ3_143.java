/*
 * Implements the source transform for RE-SCANNER-MODE calls. It receives the whole call form and
 * checks that exactly one argument follows the operator. It then returns an inline read of slot 3
 * of that argument, declared as a RE-SCANNER. The outer THE declares the slot value to be of type
 * SYMBOL. The argument form is copied into the expansion without being evaluated.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_143 extends CompiledPrimitive
{
  // Expands (RE-SCANNER-MODE instance) into a typed STRUCTURE-REF of slot 3.
  @Override
  public final LispObject execute(final LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // LENGTH of the cdr counts the arguments after the operator name. So (RE-SCANNER-MODE s) gives
    // 1 and reaches the rewrite, while (RE-SCANNER-MODE) or (RE-SCANNER-MODE a b) take the branch
    // below.
    if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 1)
      {
        thread.execute(LIST, new LispObject[] {
            ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, RE_SCANNER_MODE,
            ARGUMENT, arg.cdr(),
            LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM, ONE, MAXIMUM, ONE });
        thread._values = null;
        return arg;
      }
    // cadr is the sole argument form. For (RE-SCANNER-MODE s) the result is (THE SYMBOL
    // (STRUCTURE-REF (THE RE-SCANNER s) 3)).
    final LispObject instance = arg.cadr();
    return new Cons(THE, new Cons(SYMBOL_TYPE, new Cons(new Cons(STRUCTURE_REF,
        new Cons(new Cons(THE, new Cons(RE_SCANNER, new Cons(instance))),
            new Cons(SLOT_INDEX))))));
  }

  static final LispObject INSTANCE_LAMBDA_LIST;

  static final LispInteger ONE = Fixnum.constants[1];

  public macs_tmpZQPUMQQ3_143()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#24?)"));
  }

  static
  {
    INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  }

  static final Symbol RE_SCANNER;

  static final LispInteger SLOT_INDEX;

  static final Symbol RE_SCANNER_MODE;

  static
  {
    RE_SCANNER_MODE = Lisp.internInPackage("RE-SCANNER-MODE",
        "LISPBUILDER-REGEX");
    RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    // Slot 3 must agree with the index written by the SETF expansion in macs_tmpZQPUMQQ3_145.
    SLOT_INDEX = Fixnum.constants[3];
  }

  static final Symbol SYMBOL_TYPE;

  static final Symbol THE;

  static final Symbol STRUCTURE_REF;

  static final Symbol LENGTH;

  static final Symbol LIST, ARG_COUNT_ERROR, KIND, ARGUMENT, MINIMUM, MAXIMUM,
      NAME, DEFMACRO;

  static final Symbol LAMBDA_LIST;

  static
  {
    THE = Symbol.THE;
    SYMBOL_TYPE = Symbol.SYMBOL;
    STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    LENGTH = Symbol.LENGTH;

    LIST = Symbol.LIST;
    ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
        "SYSTEM");
    KIND = Lisp.internKeyword("KIND");
    DEFMACRO = Symbol.DEFMACRO;
    NAME = Keyword.NAME;
    ARGUMENT = Lisp.internKeyword("ARGUMENT");
    LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    MINIMUM = Lisp.internKeyword("MINIMUM");
    MAXIMUM = Lisp.internKeyword("MAXIMUM");
  }
}
