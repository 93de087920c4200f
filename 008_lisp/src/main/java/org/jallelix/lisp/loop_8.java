/*
 * Rewrites a one-argument call form into a STRUCTURE-REF form that reads one slot of a
 * LOOP-MINIMAX structure. execute checks that exactly one argument follows the operator and then
 * builds the expansion around it. On any other count, it assembles an ARG-COUNT-ERROR description
 * naming LOOP-MINIMAX-ANSWER-VARIABLE and returns the input form unchanged.
 */
package org.jallelix.lisp;

public final class loop_8 extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME_KEYWORD = Keyword.NAME;

  static final Symbol LOOP_MINIMAX_ANSWER_VARIABLE =
    Lisp.internInPackage("LOOP-MINIMAX-ANSWER-VARIABLE", "LOOP");

  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");

  /**
   * Parameter list reported in the error description; it has a single required instance parameter.
   */
  static final LispObject LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

  static final LispInteger ARG_COUNT = Fixnum.constants[1];

  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol LOOP_MINIMAX = Lisp.internInPackage("LOOP-MINIMAX", "LOOP");

  /**
   * Slot read by the expansion; it is the first entry of Fixnum.constants, unlike the
   * LOOP-UNIVERSE accessors here, which use 6 and 7.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[0];

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // Destructure.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
      // Both bounds come from ARG_COUNT, so a call such as (op) or (op a b) is reported with the
      // actual argument list taken from form.cdr().
      thread.execute(LIST,
                     new LispObject[] { ARG_COUNT_ERROR,
                                        KIND_KEYWORD,
                                        DEFMACRO,
                                        NAME_KEYWORD,
                                        LOOP_MINIMAX_ANSWER_VARIABLE,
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
    // Trace: (op m) becomes (STRUCTURE-REF (THE LOOP-MINIMAX m) SLOT_INDEX).
    final LispObject instance = form.cadr();
    return
      new Cons(STRUCTURE_REF,
               new Cons(new Cons(THE,
                                 new Cons(LOOP_MINIMAX,
                                          new Cons(instance))),
                        new Cons(SLOT_INDEX)));
  }

  public loop_8()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#13?)"));
  }
}
