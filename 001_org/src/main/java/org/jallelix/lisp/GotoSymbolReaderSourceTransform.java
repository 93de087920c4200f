/*
 * Rewrites a GOTO-SYMBOL call form into a direct structure access that reads slot 0 of the goto:
 * (GOTO-SYMBOL x) becomes (THE SYMBOL (STRUCTURE-REF (THE GOTO x) 0)). The argument count is
 * checked first, and a form with any number of arguments other than one is returned as it came.
 */
package org.jallelix.lisp;

// ============================ goto-symbol
public final class GotoSymbolReaderSourceTransform extends CompiledPrimitive
{
  // ### goto-symbol
  @Override
  public LispObject execute(LispObject args)
  {
    final LispThread thread = LispThread.currentThread();
    // args is the whole form, so its cdr holds only the arguments; for (GOTO-SYMBOL a b) the
    // length is 2, not 1, and this branch is taken.
    if (((Fixnum)thread.execute(LENGTH, args.cdr())).value != 1)
      {
        thread.execute(LIST,
                       ARG_COUNT_ERROR,
                       KIND,               DEFMACRO,
                       NAME,               GOTO_SYMBOL,
                       ARGUMENT,           args.cdr(),
                       LAMBDA_LIST,        LAMBDA_LIST_INSTANCE,
                       MINIMUM,            ONE,
                       MAXIMUM,            ONE);

        // Clears any multiple values left by the calls above before the unchanged form is handed
        // back.
        thread._values = null;
        return args;
      }
    // The second element of the form is its single argument, which is spliced into the expansion
    // without being evaluated here.
    LispObject instance = args.cadr();

    return new Cons(THE,
      new Cons(SYMBOL,
        new Cons(new Cons(STRUCTURE_REF,
          new Cons(new Cons(THE,
            new Cons(GOTO,
              new Cons(instance))),
          new Cons(ZERO))))));
  }

  public GotoSymbolReaderSourceTransform()
  {
    super(NIL,
          readObjectFromString("(#55?)"));
  }
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND =
    internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final Symbol GOTO_SYMBOL =
    internInPackage("GOTO-SYMBOL", "YACC");
  static final Symbol ARGUMENT =
    internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST =
    internKeyword("LAMBDA-LIST");
  static final LispObject LAMBDA_LIST_INSTANCE =
    readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM =
    internKeyword("MINIMUM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM =
    internKeyword("MAXIMUM");
  static final Symbol THE = Symbol.THE;
  static final Symbol SYMBOL = Symbol.SYMBOL;
  static final Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol GOTO =
    internInPackage("GOTO", "YACC");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
}
