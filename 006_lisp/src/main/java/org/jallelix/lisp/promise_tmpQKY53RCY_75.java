/*
 * Inline expander for the %%%%.%FUTURE.FN reader. It accepts a form with exactly one argument and
 * turns it into a STRUCTURE-REF of slot 2 on a %FUTURE instance. Unlike the lock reader, it wraps
 * the whole read in a THE form declaring the slot type. All symbols, keywords and parsed lists are
 * made once at class load. On a wrong count they describe the lambda list (INSTANCE), with a
 * minimum and a maximum of one.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_75 extends CompiledPrimitive
{
  static final LispInteger INDEX_TWO = Fixnum.constants[2];

  static final Symbol FUTURE_SYMBOL =
    Lisp.internInPackage("%FUTURE", "LPARALLEL.PROMISE");

  static final Symbol STRUCTURE_REF_SYMBOL =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol THE_SYMBOL = Symbol.THE;

  /**
   * Declared type of the slot value, which may be NIL or a function; it wraps the outer THE around
   * the slot read.
   */
  static final LispObject FUNCTION_TYPE =
    Lisp.readObjectFromString("(OR NULL FUNCTION)");

  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

  static final LispInteger INDEX_ONE = Fixnum.constants[1];

  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

  static final LispObject INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEYWORD =
    Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

  static final Symbol FUTURE_FN_SYMBOL =
    Lisp.internInPackage("%%%%.%FUTURE.FN", "LPARALLEL.PROMISE");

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
    // Only arguments are counted, so (op x) gives 1 and is expanded, while (op) or (op x y) takes
    // the branch below.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL,
                                body)).value != 1)
      {
        thread.execute(LIST_SYMBOL, new LispObject[] {
                       ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD,
                       DEFMACRO_SYMBOL, NAME_KEYWORD, FUTURE_FN_SYMBOL,
                       ARGUMENT_KEYWORD, arg.cdr(), LAMBDA_LIST_KEYWORD,
                       INSTANCE_LAMBDA_LIST, MINIMUM_KEYWORD, INDEX_ONE,
                       MAXIMUM_KEYWORD, INDEX_ONE });
        // Resets the recorded multiple values so the caller sees a single value; this path returns
        // the form as it was passed in.
        thread._values = null;
        return arg;
      }
    // The one argument is the instance, so (op x) expands to (THE (OR NULL FUNCTION)
    // (STRUCTURE-REF (THE %FUTURE x) 2)). Index 2 must match the reader installed for this
    // accessor.
    final LispObject instance = arg.cadr();
    // (THE (OR NULL FUNCTION) (STRUCTURE-REF (THE %FUTURE instance) 2))
    return new Cons(THE_SYMBOL,
                    new Cons(FUNCTION_TYPE,
                             new Cons(new Cons(STRUCTURE_REF_SYMBOL,
                                               new Cons(new Cons(THE_SYMBOL,
                                                                 new Cons(FUTURE_SYMBOL,
                                                                          new Cons(instance))),
                                                        new Cons(INDEX_TWO))))));
  }

  public promise_tmpQKY53RCY_75()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#52?)"));
  }
}
