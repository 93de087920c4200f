/*
 * Implements the source transform for RE-SCANNER-UNGOT-TOKEN. After checking that the call has
 * exactly one argument, it replaces the call with an inline read of slot 5 of that argument,
 * declared as a RE-SCANNER. Unlike the RE-SCANNER-MODE and RE-SCANNER-REGNUM transforms, no THE
 * wraps the result, so the expansion states no type for the slot value.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_153 extends CompiledPrimitive
{
  // Expands (RE-SCANNER-UNGOT-TOKEN instance) into a STRUCTURE-REF of slot 5.
  @Override
  public final LispObject execute(final LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // Only a form with one argument after the operator gives length 1. Other counts skip the
    // rewrite.
    if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 1)
      {
        thread.execute(LIST, new LispObject[] {
            ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, RE_SCANNER_UNGOT_TOKEN,
            ARGUMENT, arg.cdr(),
            LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM, ONE, MAXIMUM, ONE });
        thread._values = null;
        return arg;
      }
    final LispObject instance = arg.cadr();
    // For (RE-SCANNER-UNGOT-TOKEN s) this yields (STRUCTURE-REF (THE RE-SCANNER s) 5). Index 5
    // must match the reader installed by macs_tmpZQPUMQQ3_151.
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(RE_SCANNER,
        new Cons(instance))), new Cons(SLOT_INDEX)));
  }

  static final LispObject INSTANCE_LAMBDA_LIST;

  static final LispInteger ONE = Fixnum.constants[1];

  public macs_tmpZQPUMQQ3_153()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#28?)"));
  }

  static
  {
    // Read once at class load and reused by every expansion call.
    INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  }

  static final Symbol RE_SCANNER;

  static final LispInteger SLOT_INDEX;

  static final Symbol RE_SCANNER_UNGOT_TOKEN;

  static
  {
    RE_SCANNER_UNGOT_TOKEN = Lisp.internInPackage(
        "RE-SCANNER-UNGOT-TOKEN", "LISPBUILDER-REGEX");
    RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    SLOT_INDEX = Fixnum.constants[5];
  }

  static final Symbol STRUCTURE_REF;

  static final Symbol THE;

  static final Symbol LENGTH;

  static final Symbol LIST, ARG_COUNT_ERROR, KIND, ARGUMENT, MINIMUM, MAXIMUM,
      NAME, DEFMACRO;

  static final Symbol LAMBDA_LIST;

  static
  {
    THE = Symbol.THE;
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
