/*
 * Implements the source transform for RE-SCANNER-REGNUM calls. It checks that the call form has
 * exactly one argument and replaces the call with an inline read of slot 4. The instance is
 * wrapped in (THE RE-SCANNER ...) and the whole read in (THE FIXNUM ...), so the rewritten code
 * declares both the structure type and a fixnum result. The argument form is copied unevaluated.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_148 extends CompiledPrimitive
{
  // Expands (RE-SCANNER-REGNUM instance) into a fixnum-typed STRUCTURE-REF of slot 4.
  @Override
  public final LispObject execute(final LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // Counts the elements after the operator. Only a call like (RE-SCANNER-REGNUM x) gives 1 and
    // reaches the expansion.
    if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 1)
      {
        thread.execute(LIST, new LispObject[] {
            ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, RE_SCANNER_REGNUM,
            ARGUMENT, arg.cdr(),
            LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM, ONE, MAXIMUM, ONE });
        thread._values = null;
        return arg;
      }
    final LispObject instance = arg.cadr();
    // For (RE-SCANNER-REGNUM s) this builds (THE FIXNUM (STRUCTURE-REF (THE RE-SCANNER s) 4)).
    // Slot index 4 must match the reader installed by macs_tmpZQPUMQQ3_146.
    return new Cons(THE, new Cons(FIXNUM, new Cons(new Cons(STRUCTURE_REF,
        new Cons(new Cons(THE, new Cons(RE_SCANNER, new Cons(instance))),
            new Cons(SLOT_INDEX))))));
  }

  static final LispObject INSTANCE_LAMBDA_LIST;

  static final LispInteger ONE = Fixnum.constants[1];

  public macs_tmpZQPUMQQ3_148()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#26?)"));
  }

  static
  {
    INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  }

  static final Symbol RE_SCANNER;

  static final LispInteger SLOT_INDEX;

  static final Symbol RE_SCANNER_REGNUM;

  static
  {
    RE_SCANNER_REGNUM = Lisp.internInPackage("RE-SCANNER-REGNUM",
        "LISPBUILDER-REGEX");
    RE_SCANNER = Lisp.internInPackage("RE-SCANNER",
        "LISPBUILDER-REGEX");
    SLOT_INDEX = Fixnum.constants[4];
  }

  static final Symbol FIXNUM;

  static final Symbol THE;

  static final Symbol STRUCTURE_REF;

  static final Symbol LENGTH;

  static final Symbol LIST, ARG_COUNT_ERROR, KIND, ARGUMENT, MINIMUM, MAXIMUM,
      NAME, DEFMACRO;

  static final Symbol LAMBDA_LIST;

  static
  {
    THE = Symbol.THE;
    FIXNUM = Symbol.FIXNUM;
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
