/*
 * Expands a two-argument setter form for slot 0 of a %FUTURE structure into an inline
 * STRUCTURE-SET call. The form arrives whole, operator included, and only its argument list is
 * counted. The symbols, keywords and lambda-list data are built once when the class loads and are
 * shared by every expansion. When the count is wrong, these constants are used to describe the
 * expected lambda list (VALUE INSTANCE), with a minimum and a maximum of two.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_67 extends CompiledPrimitive
{
  static final LispInteger INDEX_ZERO = Fixnum.constants[0];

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

  static final LispObject SETF_FUTURE_RESULT =
    Lisp.readObjectFromString("(SETF %%%%.%FUTURE.RESULT)");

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
    // LENGTH is applied to the arguments without the operator, so (op v x) gives 2 and is
    // expanded, while (op v) gives 1 and takes the branch below.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL,
                                body)).value != 2)
      {
        thread.execute(LIST_SYMBOL, new LispObject[] {
                       ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD,
                       DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_FUTURE_RESULT,
                       ARGUMENT_KEYWORD, arg.cdr(), LAMBDA_LIST_KEYWORD,
                       LAMBDA_LIST_VALUE_INSTANCE, MINIMUM_KEYWORD,
                       INDEX_TWO, MAXIMUM_KEYWORD, INDEX_TWO });
        // Clears the thread's multiple-value record so the caller sees one value; on this path the
        // form is returned exactly as it was passed in.
        thread._values = null;
        return arg;
      }
    // The value comes first and the instance second, in lambda-list order: (op v x) turns into
    // (STRUCTURE-SET (THE %FUTURE x) 0 v).
    final LispObject value = arg.cadr();
    final LispObject instance = arg.cdr().cadr();
    // (STRUCTURE-SET (THE %FUTURE instance) 0 value)
    return new Cons(STRUCTURE_SET_SYMBOL,
                    new Cons(new Cons(THE_SYMBOL,
                                      new Cons(FUTURE_SYMBOL,
                                               new Cons(instance))),
                             new Cons(INDEX_ZERO,
                                      new Cons(value))));
  }

  public promise_tmpQKY53RCY_67()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#49?)"));
  }
}
