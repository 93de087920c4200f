/*
 * Rewrites a two-argument call form into a STRUCTURE-SET form that stores a value into one slot of
 * a LOOP-UNIVERSE structure. execute counts the arguments that follow the operator. With exactly
 * two, it builds and returns the new form. With any other count, it assembles an ARG-COUNT-ERROR
 * description and returns the input form unchanged.
 */
package org.jallelix.lisp;

// Expander for SETF of LOOP-UNIVERSE-TYPE-KEYWORDS.
public final class loop_75 extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME_KEYWORD = Keyword.NAME;

  /**
   * Name reported in the error description. It is read once, at class load, as a two-element list.
   */
  static final LispObject SETF_LOOP_UNIVERSE_TYPE_KEYWORDS =
    Lisp.readObjectFromString("(SETF LOOP-UNIVERSE-TYPE-KEYWORDS)");

  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");

  /**
   * Parameter names reported in the error description: the value comes first and the instance
   * second, matching the order execute reads them.
   */
  static final LispObject LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

  static final LispInteger ARG_COUNT = Fixnum.constants[2];

  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol LOOP_UNIVERSE_SYMBOL = Lisp.internInPackage("LOOP-UNIVERSE", "LOOP");

  static final LispInteger SLOT_INDEX = Fixnum.constants[5];

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // form.cdr() drops the operator, so (op v x) gives length 2, while (op) or (op v) give 0 or 1
    // and take the error branch; the cast expects LENGTH to return a Fixnum.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value !=
        2) {
      // The list pairs keywords with the kind, the name, the actual argument list, the lambda list
      // and the bounds; ARG_COUNT is both minimum and maximum, so exactly two arguments are
      // required.
      thread.execute(LIST,
                     new LispObject[] { ARG_COUNT_ERROR,
                                        KIND_KEYWORD,
                                        DEFMACRO,
                                        NAME_KEYWORD,
                                        SETF_LOOP_UNIVERSE_TYPE_KEYWORDS,
                                        ARGUMENT_KEYWORD,
                                        form.cdr(),
                                        LAMBDA_LIST_KEYWORD,
                                        LAMBDA_LIST,
                                        MINIMUM_KEYWORD,
                                        ARG_COUNT,
                                        MAXIMUM_KEYWORD,
                                        ARG_COUNT });
      // Resets the thread's _values field left by the LIST call before the form is returned.
      thread._values = null;
      return form;
    }
    // Trace: form (op v x) gives value v and instance x, producing (STRUCTURE-SET (THE
    // LOOP-UNIVERSE x) SLOT_INDEX v), so the value moves from first argument to last.
    final LispObject value = form.cadr();
    final LispObject instance = form.cdr().cadr();
    return
      new Cons(STRUCTURE_SET,
               new Cons(new Cons(THE,
                                 new Cons(LOOP_UNIVERSE_SYMBOL,
                                          new Cons(instance))),
                        new Cons(SLOT_INDEX,
                                 new Cons(value))));
  }

  public loop_75()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#51?)"));
  }
}
