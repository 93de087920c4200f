/*
 * Builds a WORKER-INFO structure from three keyword arguments, each of which must be supplied. The
 * argument processor lays out each keyword as a value followed by its supplied-p flag, and the
 * constructor hands the three values to make-structure in slot order.
 */
package org.jallelix.lisp;

// Constructor for the WORKER-INFO structure (&key bindings context name)
public final class classes_tmp1UPNPHSI_1 extends CompiledClosure
{
  static final Symbol ERROR  = Symbol.ERROR;
  static final AbstractString SLOT_NOT_INITIALIZED_MESSAGE = 
    new SimpleString("slot ~a in ~a not initialized");
  static final Symbol BINDINGS = internInPackage("BINDINGS", "LPARALLEL.KERNEL");
  static final Symbol WORKER_INFO = internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");
  static final Symbol CONTEXT = internInPackage("CONTEXT", "LPARALLEL.KERNEL");
  static final Symbol NAME =  internInPackage("NAME", "LPARALLEL.KERNEL");
  static final Symbol MAKE_STRUCTURE = internInPackage("MAKE-STRUCTURE", "SYSTEM");
  
  @Override
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    
    final LispThread thread=LispThread.currentThread();
    
    // bindings
    LispObject bindings =
      args[1] != NIL ?
      args[0] :
      thread.execute(ERROR, SLOT_NOT_INITIALIZED_MESSAGE, BINDINGS, WORKER_INFO);
    
    // context
    LispObject context =
      args[3] != NIL ?
      args[2] :
      thread.execute(ERROR, SLOT_NOT_INITIALIZED_MESSAGE, CONTEXT, WORKER_INFO);
    
    // name
    LispObject name =
      args[5] != NIL ?
      args[4] :
      thread.execute(ERROR, SLOT_NOT_INITIALIZED_MESSAGE, NAME, WORKER_INFO );

    // Slot order is bindings, context, name; the context accessor macro reads slot 1, so
    // reordering here would break it.
    return thread.execute(MAKE_STRUCTURE, WORKER_INFO, bindings, context, name);
  }

  public classes_tmp1UPNPHSI_1()
  {
    // No required or optional parameters; each KeywordParam is created with its supplied-p flag
    // enabled and a NIL default.
    this(new ArgumentListProcessor
         (null, 0, new ArgumentListProcessor.OptionalParam[] {},
          new ArgumentListProcessor.KeywordParam[] {
            new ArgumentListProcessor.KeywordParam
            (true, NIL, internKeyword("BINDINGS")),
            new ArgumentListProcessor.KeywordParam
            (true, NIL, internKeyword("CONTEXT")),
            new ArgumentListProcessor.KeywordParam
            (true, NIL, internKeyword("NAME"))
          }, 
          true, false, null));
  }

  // The processor has to know its function once the closure exists.
  private classes_tmp1UPNPHSI_1(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
