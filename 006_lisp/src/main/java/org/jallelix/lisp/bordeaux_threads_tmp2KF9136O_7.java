/*
 * Reads a message from the first argument by calling MESSAGE on it, then prints that message
 * through FORMAT, with the second argument as the FORMAT destination.
 */
package org.jallelix.lisp;

public final class bordeaux_threads_tmp2KF9136O_7 extends CompiledClosure
{
  static final Symbol MESSAGE = Lisp.internInPackage("MESSAGE", "BORDEAUX-THREADS");
  static final Symbol FORMAT = Symbol.FORMAT;
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = super.ctx;
    final Symbol format = FORMAT;
    LispObject message;
    message = thread.execute(MESSAGE, first);
    // Clears the thread's stored multiple values before FORMAT runs, so nothing left by MESSAGE
    // carries into the second call.
    thread._values = null;
    return thread.execute(format, second, message);
  }
  public bordeaux_threads_tmp2KF9136O_7() {
    // Exactly two required arguments, with no optional or keyword parameters.
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[] {
    }, new ArgumentListProcessor.KeywordParam[] {
    }, false, false, null));
  }
  // The argument processor needs a reference back to the function it serves.
  private bordeaux_threads_tmp2KF9136O_7(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
