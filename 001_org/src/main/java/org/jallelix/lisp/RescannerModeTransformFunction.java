/*
 * Rewrites a call (RE-SCANNER-MODE x) into an inline STRUCTURE-REF of slot 3 of a RE-SCANNER,
 * declared as a SYMBOL. execute takes the whole form and accepts exactly one argument after the
 * operator. With any other count it returns the form unchanged.
 */
package org.jallelix.lisp;

public final class RescannerModeTransformFunction extends CompiledPrimitive
{
  static final Symbol RE_SCANNER =
    Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");

  static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol SYMBOL = Symbol.SYMBOL;

  static final Symbol THE = Symbol.THE;

  // Slot index of MODE in a RE-SCANNER.
  static final LispInteger THREE = Fixnum.constants[3];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  /**
   * Expected argument count, given as both the minimum and the maximum in the error description.
   */
  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispObject LAMBDA_LIST_VALUE =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol RE_SCANNER_MODE =
    Lisp.internInPackage("RE-SCANNER-MODE", "LISPBUILDER-REGEX");

  static final Symbol NAME = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  public RescannerModeTransformFunction()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#24?)"));
  }

  @Override
  public LispObject execute(LispObject args)
  {
    final LispThread thread = LispThread.currentThread();
    // The cdr drops the operator, so only (op x) reaches the expansion; (op) or (op x y) take the
    // error branch.
    if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1)
      {
        // Assembles the ARG-COUNT-ERROR description as a keyword list. The list is not kept, and
        // the form comes back as it was.
        thread.execute(LIST, new LispObject[] {
                         ARG_COUNT_ERROR,
                         KIND, DEFMACRO,
                         NAME, RE_SCANNER_MODE,
                         ARGUMENT, args.cdr(),
                         LAMBDA_LIST, LAMBDA_LIST_VALUE,
                         MINIMUM, ONE,
                         MAXIMUM, ONE });
        thread._values = null;
        return args;
      }
    else
      {
        // Example: (op x) becomes (THE SYMBOL (STRUCTURE-REF (THE RE-SCANNER x) 3)).
        final LispObject instance = args.cadr();
        return new Cons(THE,
                        new Cons(SYMBOL,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE,
                                                                     new Cons(RE_SCANNER,
                                                                              new Cons(instance))),
                                                            new Cons(THREE))))));
      }
  }
}
