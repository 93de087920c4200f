/*
 * Rewrites a call (RE-SCANNER-POS x) into an inline slot read: a STRUCTURE-REF on slot 1 of a
 * RE-SCANNER, declared as a FIXNUM. execute receives the whole form and checks that exactly one
 * argument follows the operator. It returns the expansion, or the form unchanged when the count is
 * wrong.
 */
package org.jallelix.lisp;

public final class RescannerPosTransformFunction extends CompiledPrimitive
{
  static final Symbol RE_SCANNER =
    Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");

  static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol FIXNUM = Symbol.FIXNUM;

  static final Symbol THE = Symbol.THE;

  // Slot index of POS in a RE-SCANNER; also the expected argument count.
  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispObject LAMBDA_LIST_VALUE =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol RE_SCANNER_POS =
    Lisp.internInPackage("RE-SCANNER-POS", "LISPBUILDER-REGEX");

  static final Symbol NAME = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  public RescannerPosTransformFunction()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#20?)"));
  }

  @Override
  public LispObject execute(LispObject args)
  {
    final LispThread thread = LispThread.currentThread();
    // The cdr drops the operator, so (op x) counts 1 and is expanded, while (op) or (op x y) take
    // the error branch.
    if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1)
      {
        // Describes the mismatch as a keyword list headed by ARG-COUNT-ERROR. The list is
        // discarded, and the original form is returned.
        thread.execute(LIST, new LispObject[] {
                         ARG_COUNT_ERROR,
                         KIND, DEFMACRO,
                         NAME, RE_SCANNER_POS,
                         ARGUMENT, args.cdr(),
                         LAMBDA_LIST, LAMBDA_LIST_VALUE,
                         MINIMUM, ONE,
                         MAXIMUM, ONE });
        thread._values = null;
        return args;
      }
    else
      {
        // Example: (op x) becomes (THE FIXNUM (STRUCTURE-REF (THE RE-SCANNER x) 1)).
        final LispObject instance = args.cadr();
        return new Cons(THE,
                        new Cons(FIXNUM,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE,
                                                                     new Cons(RE_SCANNER,
                                                                              new Cons(instance))),
                                                            new Cons(ONE))))));
      }
  }
}
