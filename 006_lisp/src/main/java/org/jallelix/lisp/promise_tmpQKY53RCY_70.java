/*
 * Inline expander for the %%%%.%FUTURE.LOCK reader. It accepts a form with exactly one argument
 * and rewrites it into a STRUCTURE-REF of slot 1 on that argument, declared as %FUTURE. Constants
 * are created once at class load. On a wrong count they describe the lambda list (INSTANCE), with
 * a minimum and a maximum of one.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_70 extends CompiledPrimitive
{
  static final Symbol FUTURE_SYMBOL =
    Lisp.internInPackage("%FUTURE", "LPARALLEL.PROMISE");

  static final Symbol THE_SYMBOL = Symbol.THE;

  static final Symbol STRUCTURE_REF_SYMBOL =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol FUTURE_LOCK_SYMBOL =
    Lisp.internInPackage("%%%%.%FUTURE.LOCK", "LPARALLEL.PROMISE");

  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

  static final LispInteger INDEX_ONE = Fixnum.constants[1];

  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

  static final LispObject INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEYWORD =
    Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

  static final Symbol NAME_KEYWORD = Keyword.NAME;

  static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR_SYMBOL =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST_SYMBOL = Symbol.LIST;

  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

  @Override
  public final LispObject execute(final LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject body = arg.cdr();
    // (op x) has an argument length of 1 and is expanded; (op) gives 0 and (op x y) gives 2, and
    // both take the branch below.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL,
                                body)).value != 1)
      {
        thread.execute(LIST_SYMBOL, new LispObject[] {
                       ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD,
                       DEFMACRO_SYMBOL, NAME_KEYWORD, FUTURE_LOCK_SYMBOL,
                       ARGUMENT_KEYWORD, arg.cdr(), LAMBDA_LIST_KEYWORD,
                       INSTANCE_LAMBDA_LIST, MINIMUM_KEYWORD, INDEX_ONE,
                       MAXIMUM_KEYWORD, INDEX_ONE });
        // Clears recorded multiple values so the caller receives one value; this path returns the
        // form as it was passed in.
        thread._values = null;
        return arg;
      }
    // The sole argument is the instance, so (op x) expands to (STRUCTURE-REF (THE %FUTURE x) 1).
    // Index 1 matches the slot used by the reader installed for this accessor.
    final LispObject instance = arg.cadr();
    // (STRUCTURE-REF (THE %FUTURE instance) 1)
    return new Cons(STRUCTURE_REF_SYMBOL,
                    new Cons(new Cons(THE_SYMBOL,
                                      new Cons(FUTURE_SYMBOL,
                                               new Cons(instance))),
                             new Cons(INDEX_ONE)));
  }

  public promise_tmpQKY53RCY_70()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#50?)"));
  }
}
