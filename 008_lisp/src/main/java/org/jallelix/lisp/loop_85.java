/*
 * Rewrites a two-argument call form into a STRUCTURE-SET form that writes the LOOP-UNIVERSE slot
 * read by loop_81 and loop_83. execute counts the arguments after the operator. With exactly two,
 * it reads the value and then the instance and builds the store form. Otherwise, it assembles an
 * ARG-COUNT-ERROR description and returns the input form unchanged. loop_84 registers an instance
 * of this class.
 */
package org.jallelix.lisp;

public final class loop_85 extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME_KEYWORD = Keyword.NAME;

  static final LispObject SETF_LOOP_UNIVERSE_IMPLICIT_FOR_REQUIRED =
    Lisp.readObjectFromString("(SETF LOOP-UNIVERSE-IMPLICIT-FOR-REQUIRED)");

  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");

  /**
   * Parameter names reported on error; the value comes before the instance, which is the order
   * execute reads them.
   */
  static final LispObject LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

  static final LispInteger ARG_COUNT = Fixnum.constants[2];

  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE", "LOOP");

  /**
   * Same Fixnum.constants[7] slot as the reader and the read transform for
   * LOOP-UNIVERSE-IMPLICIT-FOR-REQUIRED.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[7];

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // Destructure.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
      // Both bounds come from ARG_COUNT, so only exactly two arguments pass; (op v) or (op v x y)
      // are reported with their actual argument list.
      thread.execute(LIST,
                     new LispObject[] { ARG_COUNT_ERROR,
                                        KIND_KEYWORD,
                                        DEFMACRO,
                                        NAME_KEYWORD,
                                        SETF_LOOP_UNIVERSE_IMPLICIT_FOR_REQUIRED,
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
    // Trace: (op v x) gives value v and instance x, producing (STRUCTURE-SET (THE LOOP-UNIVERSE x)
    // SLOT_INDEX v).
    final LispObject value = form.cadr();
    final LispObject instance = form.cdr().cadr();
    return
      new Cons(STRUCTURE_SET,
               new Cons(new Cons(THE,
                                 new Cons(LOOP_UNIVERSE,
                                          new Cons(instance))),
                        new Cons(SLOT_INDEX,
                                 new Cons(value))));
  }

  public loop_85()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#55?)"));
  }
}
