/*
 * Rewrites (SETF (RE-SCANNER-REGNUM instance) value) forms into an inline write of slot 4. These
 * forms arrive as (operator value instance). It requires exactly two arguments and reads the value
 * before the instance, following the (VALUE INSTANCE) lambda list. It then returns (STRUCTURE-SET
 * (THE RE-SCANNER instance) 4 value).
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_150 extends CompiledPrimitive
{
  // Expands (SETF (RE-SCANNER-REGNUM instance) value) into a STRUCTURE-SET of slot 4.
  @Override
  public final LispObject execute(final LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // arg.cdr() drops the operator, so a well-formed call has length 2. Calls with one or three
    // arguments do not reach the expansion.
    if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 2)
      {
        thread.execute(LIST, new LispObject[] {
            ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_RE_SCANNER_REGNUM,
            ARGUMENT, arg.cdr(),
            LAMBDA_LIST, SETF_LAMBDA_LIST, MINIMUM, ARG_COUNT, MAXIMUM,
            ARG_COUNT });
        thread._values = null;
        return arg;
      }
    final LispObject value = arg.cadr();
    // The second argument position holds the instance. For (F 7 s), value is 7 and instance is s.
    final LispObject instance = arg.cdr().cadr();
    // The value form is passed through as given. Slot 4 must stay in step with the reader built in
    // macs_tmpZQPUMQQ3_146 and the expansion in macs_tmpZQPUMQQ3_148.
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(RE_SCANNER,
        new Cons(instance))), new Cons(SLOT_INDEX, new Cons(value))));
  }

  static final LispObject SETF_LAMBDA_LIST;

  static
  {
    SETF_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  }

  static final LispInteger ARG_COUNT = Fixnum.constants[2];

  public macs_tmpZQPUMQQ3_150()
  {
    super(Lisp.NIL,
        Lisp.readObjectFromString("(#27?)"));
  }

  static final Symbol THE;

  static final LispInteger SLOT_INDEX;

  static final LispObject SETF_RE_SCANNER_REGNUM;

  static
  {
    SETF_RE_SCANNER_REGNUM = Lisp.readObjectFromString(
        "(SETF RE-SCANNER-REGNUM)");
    THE = Symbol.THE;
    SLOT_INDEX = Fixnum.constants[4];
  }

  static final Symbol STRUCTURE_SET;

  static final Symbol RE_SCANNER;

  static
  {
    STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  }

  static final Symbol LENGTH;

  static final Symbol LIST, ARG_COUNT_ERROR, KIND, ARGUMENT, MINIMUM, MAXIMUM,
      NAME, DEFMACRO;

  static final Symbol LAMBDA_LIST;

  static
  {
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
