/*
 * Expands a setter form for slot 0 of a PROMISE-BASE structure. It first checks that exactly two
 * arguments follow the operator. It then rewrites the call into a STRUCTURE-SET whose instance
 * argument is wrapped in a THE declaration naming PROMISE-BASE. All symbols and keywords are
 * interned once when the class loads. On an arity mismatch they describe the lambda list (VALUE
 * INSTANCE) as needing at least two and at most two arguments.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_7 extends CompiledPrimitive
{
  static final LispInteger INDEX_ZERO = Fixnum.constants[0];

  static final Symbol PROMISE_BASE_FUTURE_SYMBOL =
    Lisp.internInPackage("PROMISE-BASE", "LPARALLEL.PROMISE");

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

  static final LispObject SETF_PROMISE_BASE_RESULT =
    Lisp.readObjectFromString("(SETF %%%%.PROMISE-BASE.RESULT)");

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
    // Only the arguments are counted: (op v x) has length 2 and is expanded, and (op v x y) has
    // length 3 and goes to the branch below.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL,
                                body)).value != 2)
      {
        thread.execute(LIST_SYMBOL, new LispObject[] {
                       ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD,
                       DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_PROMISE_BASE_RESULT,
                       ARGUMENT_KEYWORD, arg.cdr(), LAMBDA_LIST_KEYWORD,
                       LAMBDA_LIST_VALUE_INSTANCE, MINIMUM_KEYWORD,
                       INDEX_TWO, MAXIMUM_KEYWORD, INDEX_TWO });
        // Resets the thread's multiple values so only the single returned object is visible; here
        // the original form is returned as it was passed in.
        thread._values = null;
        return arg;
      }
    // arg.cadr() is the first argument (the new value) and arg.cdr().cadr() is the second (the
    // instance). So (op v x) becomes (STRUCTURE-SET (THE PROMISE-BASE x) 0 v).
    final LispObject value = arg.cadr();
    final LispObject instance = arg.cdr().cadr();
    // (STRUCTURE-SET (THE PROMISE-BASE instance) 0 value)
    return new Cons(STRUCTURE_SET_SYMBOL,
                    new Cons(new Cons(THE_SYMBOL,
                                      new Cons(PROMISE_BASE_FUTURE_SYMBOL,
                                               new Cons(instance))),
                             new Cons(INDEX_ZERO,
                                      new Cons(value))));
  }

  public promise_tmpQKY53RCY_7()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#4?)"));
  }
}
