/*
 * Rewrites a (SETF (RE-SCANNER-MODE instance) value) call into a direct structure write. The call
 * arrives as (operator value instance). After checking that exactly two arguments follow the
 * operator, it takes the value first and the instance second, matching the (VALUE INSTANCE) lambda
 * list. It then builds (STRUCTURE-SET (THE RE-SCANNER instance) 3 value).
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_145 extends CompiledPrimitive
{
  // Expands (SETF (RE-SCANNER-MODE instance) value) into a STRUCTURE-SET of slot 3.
  @Override
  public final LispObject execute(final LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // Two arguments are required, the new value and the instance. Any other count takes the branch
    // below instead of producing an expansion.
    if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 2)
      {
        thread.execute(LIST, new LispObject[] {
            ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_RE_SCANNER_MODE,
            ARGUMENT, arg.cdr(),
            LAMBDA_LIST, SETF_LAMBDA_LIST, MINIMUM, ARG_COUNT, MAXIMUM,
            ARG_COUNT });
        thread._values = null;
        return arg;
      }
    final LispObject value = arg.cadr();
    // cdr().cadr() is the third element of the form, so for (F v s) value is v and instance is s.
    // Swapping the two would store the instance form into the slot.
    final LispObject instance = arg.cdr().cadr();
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

  public macs_tmpZQPUMQQ3_145()
  {
    super(Lisp.NIL,
        Lisp.readObjectFromString("(#25?)"));
  }

  static final Symbol RE_SCANNER;

  static final LispInteger SLOT_INDEX;

  static final LispObject SETF_RE_SCANNER_MODE;

  static
  {
    SETF_RE_SCANNER_MODE = Lisp.readObjectFromString(
        "(SETF RE-SCANNER-MODE)");
    RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    // Index 3 must stay equal to the slot read by macs_tmpZQPUMQQ3_143, or the setter and reader
    // would touch different slots.
    SLOT_INDEX = Fixnum.constants[3];
  }

  static final Symbol THE;

  static final Symbol STRUCTURE_SET;

  static final Symbol LENGTH;

  static final Symbol LIST, ARG_COUNT_ERROR, KIND, ARGUMENT, MINIMUM, MAXIMUM,
      NAME, DEFMACRO;

  static final Symbol LAMBDA_LIST;

  static
  {
    THE = Symbol.THE;
    STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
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
