/*
 * Expands (op c) into (THE KERNEL (STRUCTURE-REF (THE CHANNEL c) 1)), which reads slot 1 of a
 * CHANNEL structure and declares the value a KERNEL, while the QUEUE expander reads slot 0 of the
 * same structure. execute counts the arguments with LENGTH first and returns the form unchanged
 * unless there is exactly one. All symbols and constants are static fields that every expansion
 * shares.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_166 extends CompiledPrimitive {

  public classes_tmp1UPNPHSI_166()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#107?)"));
  }

  @Override
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // The count excludes the operator, so only a form like (op c) gets past this check; (op) and
    // (op a b) go to the branch below.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
      {
        // Wrong argument count: the error description is only built as a list and the form is returned as is.
        thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR,
                                               KIND,
                                               DEFMACRO,
                                               NAME,
                                               CHANNEL_KERNEL_ACCESSOR,
                                               ARGUMENT,
                                               form.cdr(),
                                               LAMBDA_LIST,
                                               LAMBDA_LIST_VALUE,
                                               MINIMUM,
                                               ONE,
                                               MAXIMUM,
                                               ONE});
        // Resetting _values leaves form as the single value returned, not values left over from
        // the LIST call.
        thread._values = null;
        return form;
      }
    // The argument is placed unevaluated inside (THE CHANNEL ...), so it is evaluated only when
    // the expansion runs.
    LispObject channel = form.cadr();
    return
      new Cons(THE,
               new Cons(KERNEL,
                        new Cons(new Cons(STRUCTURE_REF,
                                          new Cons(new Cons(THE,
                                                            new Cons(CHANNEL,
                                                                     new Cons(channel,
                                                                              Lisp.NIL))),
                                                   new Cons(ONE,
                                                            Lisp.NIL))),
                                 Lisp.NIL)));
  }

  static final Symbol CHANNEL = Lisp.internInPackage("CHANNEL", "LPARALLEL.KERNEL");
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
  static final Symbol THE = Symbol.THE;
  /**
   * ONE is used twice: as the slot index in the expansion and as both bounds of the argument count
   * in the error list.
   */
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  /**
   * This list, read from text, is the lambda list that the error description reports.
   */
  static final LispObject LAMBDA_LIST_VALUE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  /**
   * Identifies the operator in the error list; another primitive installs this symbol's function
   * as CHANNEL-KERNEL.
   */
  static final Symbol CHANNEL_KERNEL_ACCESSOR = Lisp.internInPackage("%%%%.CHANNEL.KERNEL", "LPARALLEL.KERNEL");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol LENGTH = Symbol.LENGTH;

}
