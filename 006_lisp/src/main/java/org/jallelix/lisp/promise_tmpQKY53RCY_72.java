/*
 * Expands assignments through (SETF %%%%.%FUTURE.LOCK) into a direct STRUCTURE-SET on slot 1 of a
 * %FUTURE structure. The slot is the same one that the plain reader for this accessor reads. The
 * form must have exactly two arguments, the new value followed by the instance. Symbols and
 * keywords are interned once when the class loads. On an arity mismatch they describe the lambda
 * list (VALUE INSTANCE) with both minimum and maximum set to two.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_72 extends CompiledPrimitive
{
  static final LispInteger INDEX_ONE = Fixnum.constants[1];

  static final Symbol FUTURE_SYMBOL =
    Lisp.internInPackage("%FUTURE", "LPARALLEL.PROMISE");

  static final Symbol THE_SYMBOL = Symbol.THE;

  static final Symbol STRUCTURE_SET_SYMBOL =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

  static final LispInteger INDEX_TWO = Fixnum.constants[2];

  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

  static final LispObject LAMBDA_LIST_VALUE_INSTANCE =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEYWORD =
    Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

  static final LispObject SETF_FUTURE_LOCK =
    Lisp.readObjectFromString("(SETF %%%%.%FUTURE.LOCK)");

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
    // The count covers only the arguments after the operator: (op v x) gives 2 and proceeds, and
    // (op x) gives 1 and goes to the branch below.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL,
                                body)).value != 2)
      {
        thread.execute(LIST_SYMBOL, new LispObject[] {
                       ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD,
                       DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_FUTURE_LOCK,
                       ARGUMENT_KEYWORD, arg.cdr(), LAMBDA_LIST_KEYWORD,
                       LAMBDA_LIST_VALUE_INSTANCE, MINIMUM_KEYWORD,
                       INDEX_TWO, MAXIMUM_KEYWORD, INDEX_TWO });
        // Clears the thread's multiple-value state before returning the untouched form, so no
        // stale values reach the caller.
        thread._values = null;
        return arg;
      }
    // Value first, then instance: (op v x) becomes (STRUCTURE-SET (THE %FUTURE x) 1 v). If the
    // slot index changes here, it has to change in the reader expansion too.
    final LispObject value = arg.cadr();
    final LispObject instance = arg.cdr().cadr();
    // (STRUCTURE-SET (THE %FUTURE instance) 1 value)
    return new Cons(STRUCTURE_SET_SYMBOL,
                    new Cons(new Cons(THE_SYMBOL,
                                      new Cons(FUTURE_SYMBOL,
                                               new Cons(instance))),
                             new Cons(INDEX_ONE,
                                      new Cons(value))));
  }

  public promise_tmpQKY53RCY_72()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#51?)"));
  }
}
