/*
 * Rewrites a call (RE-SCANNER-END x) into an inline slot read: a STRUCTURE-REF on slot 2, declared
 * as a FIXNUM. execute receives the whole form and checks that exactly one argument follows the
 * operator. It returns either the expansion or, when the count is off, the form unchanged.
 */
package org.jallelix.lisp;

public final class RescannerEndTransformFunction extends CompiledPrimitive
{
  static final Symbol RE_SCANNER =
    Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");

  static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol FIXNUM = Symbol.FIXNUM;

  static final Symbol THE = Symbol.THE;

  // Slot index of END in a RE-SCANNER.
  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  /**
   * Expected argument count, used as both the minimum and the maximum in the error description.
   */
  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispObject LAMBDA_LIST_VALUE =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol RE_SCANNER_END =
    Lisp.internInPackage("RE-SCANNER-END", "LISPBUILDER-REGEX");

  static final Symbol NAME = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  public RescannerEndTransformFunction()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#22?)"));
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
                         NAME, RE_SCANNER_END,
                         ARGUMENT, args.cdr(),
                         LAMBDA_LIST, LAMBDA_LIST_VALUE,
                         MINIMUM, ONE,
                         MAXIMUM, ONE });
        thread._values = null;
        return args;
      }
    else
      {
        // Example: (op x) becomes (THE FIXNUM (STRUCTURE-REF (THE RE-SCANNER x) 2)).
        final LispObject instance = args.cadr();
        return new Cons(THE,
                        new Cons(FIXNUM,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE,
                                                                     new Cons(RE_SCANNER,
                                                                              new Cons(instance))),
                                                            new Cons(TWO))))));
      }
  }
}
