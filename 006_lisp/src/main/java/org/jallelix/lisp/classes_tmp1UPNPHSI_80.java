/*
 * Keyword constructor for the LIMITER structure. It accepts :LIMITER-ACCEPT-TASK-P, :LIMITER-LOCK
 * and :LIMITER-COUNT, requires each one, and hands the three values in that order to
 * MAKE-STRUCTURE. The argument list processor is built first and only afterwards told which
 * function it serves, because the closure cannot be referenced until the super call returns.
 */
package org.jallelix.lisp;

// limiter constructor
public final class classes_tmp1UPNPHSI_80 extends CompiledClosure {
    static final Symbol ERROR;
    static final AbstractString NO_INIT_MESSAGE;
    static final Symbol LIMITER;
    static final Symbol MAKE_STRUCTURE_SYMBOL;
    
  public classes_tmp1UPNPHSI_80() {
    this(
      new ArgumentListProcessor(
        null, // function, set below
        0,
        new ArgumentListProcessor.OptionalParam[0],
        new ArgumentListProcessor.KeywordParam[] {
          new ArgumentListProcessor.KeywordParam(
            true, 
            Lisp.NIL, 
            Lisp.internKeyword("LIMITER-ACCEPT-TASK-P")),
          new ArgumentListProcessor.KeywordParam(
            true, 
            Lisp.NIL, 
            Lisp.internKeyword("LIMITER-LOCK")),
          new ArgumentListProcessor.KeywordParam(
            true, 
            Lisp.NIL, 
            Lisp.internKeyword("LIMITER-COUNT"))},
        true,
        false,
        null)); // no &rest
  }

  private classes_tmp1UPNPHSI_80(final ArgumentListProcessor alp) {
    super(alp);
    alp.setFunction(this);
  }

  public final LispObject execute(final LispObject[] args) {
      // processArgs returns two entries per keyword in declaration order, the value at 2*i and the
      // supplied flag at 2*i+1; for :LIMITER-LOCK (i = 1) the value is slots[2] and the flag is
      // slots[3].
      final LispObject[] slots = processArgs(args, null);
      LispObject arg1 = null;
      LispObject arg2 = null;
      // A keyword whose flag is NIL calls ERROR with the message "no init", so an omitted keyword
      // signals an error instead of defaulting to NIL.
      LispObject arg3 = null;
      
      // if-used
      if (slots[1 + 2*0] != Lisp.NIL)
        arg1 = slots[2*0];
      else // not supplied
        arg1 = ((LispObject)ERROR).execute(NO_INIT_MESSAGE);

      // if-used
      if (slots[1 + 2*1] != Lisp.NIL)
        arg2 = slots[2*1];
      else 
        // not supplied
        arg2 = ((LispObject)ERROR).execute(NO_INIT_MESSAGE);

      // if-used
      if (slots[1 + 2*2] != Lisp.NIL)
        arg3 = slots[2*2];
      else
        // not supplied
        arg3 = ((LispObject)ERROR).execute(NO_INIT_MESSAGE);

      // (make-structure 'limiter limiter-accept-task-p limiter-lock limiter-count)
      return
        ((LispObject)MAKE_STRUCTURE_SYMBOL)
          .execute(LIMITER, arg1, arg2, arg3);
  }
  
  static {
    // Message passed to ERROR for each keyword that was not supplied.
    NO_INIT_MESSAGE = new SimpleString("no init");
    LIMITER = 
      Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
    MAKE_STRUCTURE_SYMBOL = 
      Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
    ERROR = Symbol.ERROR;
  }
}
