/*
 * Rewrites a (SETF RE-SCANNER-POS) form into a STRUCTURE-SET on slot 1 of a RE-SCANNER. execute
 * takes the whole form, with the value and then the instance after the operator, and checks that
 * exactly two arguments are present. It returns the rewritten form or, on a wrong count, the
 * original form.
 */
package org.jallelix.lisp;

public final class RescannerPosSetfTransformFunction extends CompiledPrimitive
{
  // Slot index of POS in a RE-SCANNER.
  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol RE_SCANNER =
    Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_SET =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final LispObject LAMBDA_LIST_VALUE =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final LispObject SETF_RE_SCANNER_POS =
    Lisp.readObjectFromString("(SETF RE-SCANNER-POS)");

  static final Symbol NAME = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  /**
   * Expected argument count, used as both the minimum and the maximum. The slot index is ONE, not
   * this value.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  public RescannerPosSetfTransformFunction()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#21?)"));
  }

  @Override
  public LispObject execute(LispObject args)
  {
    final LispThread thread = LispThread.currentThread();
    // With the operator dropped by cdr, (op v x) counts 2 and is expanded; any other length goes
    // to the error branch.
    if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 2)
      {
        // Builds the ARG-COUNT-ERROR description as a keyword list. The list is not kept, and the
        // form is returned unchanged.
        thread.execute(LIST, new LispObject[] {
                         ARG_COUNT_ERROR,
                         KIND, DEFMACRO,
                         NAME, SETF_RE_SCANNER_POS,
                         ARGUMENT, args.cdr(),
                         LAMBDA_LIST, LAMBDA_LIST_VALUE,
                         MINIMUM, TWO,
                         MAXIMUM, TWO });
        thread._values = null;
        return args;
      }
    else
      {
        // Example: (op v x) yields (STRUCTURE-SET (THE RE-SCANNER x) 1 v).
        final LispObject value = args.cadr();
        final LispObject instance = args.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(RE_SCANNER,
                                                   new Cons(instance))),
                                 new Cons(ONE, new Cons(value))));
      }
  }
}
