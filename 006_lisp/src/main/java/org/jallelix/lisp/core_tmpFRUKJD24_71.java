/*
 * Body run inside the kernel's unreadable printer. It reads the kernel and the stream from its
 * closure bindings and calls KERNEL-INFO on the kernel. It then calls FORMAT with the stream as
 * destination, a formatting closure as control, and the info as the one argument. The formatting
 * closure reuses the same two bindings in the same order.
 */
package org.jallelix.lisp;

public final class core_tmpFRUKJD24_71 extends CompiledClosure
{
  static final Symbol KERNEL_INFO = Lisp.internInPackage("KERNEL-INFO",
                                                         "LPARALLEL.KERNEL");
  static final LispObject FORMAT_ARGS_FN = new core_tmpFRUKJD24_72();

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;

    final Symbol symbol = FORMAT;
    final LispObject value = ctx[1].value;
    // When FORMAT's control argument is a function, FORMAT calls it with the stream followed by
    // the remaining arguments, which here is only the kernel info.
    final LispObject closure =
      Lisp.makeCompiledClosure((CompiledClosure) FORMAT_ARGS_FN,
                               new ClosureBinding[] { ctx[0], ctx[1] });
    final LispObject kernelinfo = thread.execute(KERNEL_INFO, ctx[0].value);

    // Drops any multiple values left by KERNEL-INFO before the final call.
    thread._values = null;
    return thread.execute(symbol, value, closure, kernelinfo);
  }

  static final Symbol FORMAT = Symbol.FORMAT;

  public core_tmpFRUKJD24_71()
  {
    this(new ArgumentListProcessor(null, 0,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }

  private core_tmpFRUKJD24_71(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
