/*
 * Checks the priority of a pretty-print dispatch entry, then forwards the entry to
 * XP::SET-PPRINT-DISPATCH+. It takes two required arguments and an optional priority defaulting to
 * 0. It also takes an optional table, whose supplied-p flag in args[4] chooses between that table
 * and *PRINT-PPRINT-DISPATCH*.
 */
package org.jallelix.lisp;

public final class pprint_dispatch_38 extends CompiledClosure {
  static final Symbol ERROR = Symbol.ERROR;
  static final AbstractString INVALID_PRIORITY_MESSAGE = new SimpleString("invalid PRIORITY argument ~A to SET-PPRINT-DISPATCH");
  static final Symbol SET_PPRINT_DISPATCH_PLUS =  Lisp.internInPackage("SET-PPRINT-DISPATCH+", "XP");
  static final Symbol PRINT_PPRINT_DISPATCH = Symbol.PRINT_PPRINT_DISPATCH;

  @Override
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject table = args[4] != Lisp.NIL ? args[3] :
      PRINT_PPRINT_DISPATCH.symbolValue(thread);
    // The priority must be a number that is not complex: 3 or 1.5 passes, while #C(1 2) or a
    // string signals ERROR with the offending value.
    if (!(args[2].numberp() && args[2].COMPLEXP() == Lisp.NIL))
      thread.execute(ERROR, INVALID_PRIORITY_MESSAGE, args[2]);
    return thread.execute(SET_PPRINT_DISPATCH_PLUS, args[0], args[1], args[2], table);
  }

  public pprint_dispatch_38()
  {
    this(new ArgumentListProcessor(null, 2,
        new ArgumentListProcessor.OptionalParam[] {
            new ArgumentListProcessor.OptionalParam(false, Lisp.readObjectFromString("0")),
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) },
        new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private pprint_dispatch_38(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
