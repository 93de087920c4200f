/*
 * Builds a task as the cons (fn . category) from the keyword arguments :FN and :CATEGORY. Leaving
 * out either keyword signals ERROR with a message naming the slot and TASK. The processor built in
 * the public constructor parses the keyword arguments into the flat array that execute reads.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_176 extends CompiledClosure {

  public classes_tmp1UPNPHSI_176()
  {
    this(new ArgumentListProcessor(null,
                                   0,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("FN")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("CATEGORY"))
                                   },
                                   true,
                                   false,
                                   null));
  }

  /**
   * The processor is linked back to this closure after super, because this cannot be passed inside
   * the this(...) call.
   */
  private classes_tmp1UPNPHSI_176(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  @Override
  public final LispObject execute(LispObject[] arguments)
  {
    // args holds each keyword value followed by its supplied flag: [fn, fn supplied, category,
    // category supplied].
    LispObject args[] = processArgs(arguments, null);
    LispThread thread = LispThread.currentThread();
    // The flag decides, not the value, so :fn nil is accepted and stored, and only an omitted
    // keyword reaches ERROR; for example (:fn f :category :x) returns (f . :x).
    LispObject fn = args[1] != Lisp.NIL ? args[0] : thread.execute(ERROR, SLOT_MESSAGE, FN, TASK);
    LispObject category = args[3] != Lisp.NIL ? args[2] : thread.execute(ERROR, SLOT_MESSAGE, CATEGORY, TASK);
    return new Cons(fn, category);
  }

  /**
   * ERROR fills the first ~a with the slot symbol and the second with TASK.
   */
  static final AbstractString SLOT_MESSAGE = new SimpleString("slot ~a in ~a not initialized");
  static final Symbol FN = Lisp.internInPackage("FN", "LPARALLEL.KERNEL");
  static final Symbol CATEGORY = Lisp.internInPackage("CATEGORY", "LPARALLEL.KERNEL");
  static final Symbol TASK = Lisp.internInPackage("TASK", "LPARALLEL.KERNEL");
  static final Symbol ERROR = Symbol.ERROR;

}
