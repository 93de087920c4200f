/*
 * Expands (op w) into (THE LIST (STRUCTURE-REF (THE WORKER-INFO w) 0)), which reads slot 0 of a
 * WORKER-INFO structure and declares the value a list. execute counts the arguments with LENGTH
 * first, and any count other than one returns the form unchanged. The symbols and constants are
 * static fields set once when the class loads and shared by every expansion.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_5 extends CompiledPrimitive {

  public classes_tmp1UPNPHSI_5()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#4?)"));
  }

  @Override
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // LENGTH of form.cdr() counts only the arguments, so (op w) gives 1 and expands, and both (op)
    // and (op a b) take the branch below.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
      {
        // Wrong argument count: the error description is only built as a list and the form is returned as is.
        thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR,
                                               KIND,
                                               DEFMACRO,
                                               NAME,
                                               WORKER_INFO_BINDINGS_ACCESSOR,
                                               ARGUMENT,
                                               form.cdr(),
                                               LAMBDA_LIST,
                                               LAMBDA_LIST_VALUE,
                                               MINIMUM,
                                               ONE,
                                               MAXIMUM,
                                               ONE});
        // Clearing _values makes form the only value returned, rather than values left by the LIST
        // call.
        thread._values = null;
        return form;
      }
    // w is copied into the expansion unevaluated and is evaluated only when the expanded form
    // runs.
    LispObject worker = form.cadr();
    return
      new Cons(THE,
               new Cons(LIST,
                        new Cons(new Cons(STRUCTURE_REF,
                                          new Cons(new Cons(THE,
                                                            new Cons(WORKER_INFO,
                                                                     new Cons(worker,
                                                                              Lisp.NIL))),
                                                   new Cons(ZERO,
                                                            Lisp.NIL))),
                                 Lisp.NIL)));
  }

  /**
   * ZERO is the slot index in the expansion, and ONE bounds the argument count from both sides in
   * the error list.
   */
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol WORKER_INFO = Lisp.internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol THE = Symbol.THE;
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispObject LAMBDA_LIST_VALUE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  /**
   * Used only as the operator name in the error description built above.
   */
  static final Symbol WORKER_INFO_BINDINGS_ACCESSOR = Lisp.internInPackage("%%%%.WORKER-INFO.BINDINGS", "LPARALLEL.KERNEL");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol LENGTH = Symbol.LENGTH;

}
