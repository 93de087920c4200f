package org.jallelix.lisp;

// Constructor of the %chain structure: (&key object), signalling an
// error when object is not supplied.
public final class promise_tmpQKY53RCY_102 extends CompiledClosure
{
  static final Symbol ERROR_SYM = Symbol.ERROR;
  static final AbstractString NOT_INITIALIZED_STR =
    new SimpleString("slot ~a in ~a not initialized");
  static final Symbol OBJECT_SYM = 
    Lisp.internInPackage("OBJECT", "LPARALLEL.PROMISE");
  static final Symbol CHAIN_SYM = 
    Lisp.internInPackage("%CHAIN", "LPARALLEL.PROMISE");
  static final Symbol MAKE_STRUCTURE_SYM =
    Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] argsArray = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // argsArray[1] is the supplied-p flag for :OBJECT. When it is missing, ERROR formats "slot
    // OBJECT in %CHAIN not initialized" and no %CHAIN is built. An explicit :OBJECT NIL is
    // accepted.
    LispObject cond = argsArray[1];
    LispObject form =
      cond != Lisp.NIL? argsArray[0] : thread.execute(ERROR_SYM, 
                      NOT_INITIALIZED_STR,
                      OBJECT_SYM,
                      CHAIN_SYM);
    return thread.execute(MAKE_STRUCTURE_SYM, CHAIN_SYM, form);
  }
  public promise_tmpQKY53RCY_102()
  {
    // The only keyword is :OBJECT, and it carries a supplied-p flag so a missing argument can be
    // told apart from NIL.
    this(new ArgumentListProcessor(null,
                                   0,
                                   new ArgumentListProcessor.OptionalParam[]
                                   {},
                                   new ArgumentListProcessor.KeywordParam[]
                                   {new ArgumentListProcessor.KeywordParam(true,
                                                                           Lisp.NIL,
                                                                           Lisp.internKeyword("OBJECT"))},
                                   true,
                                   false,
                                   null));
  }

  private promise_tmpQKY53RCY_102(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
