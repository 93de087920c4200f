/*
 * Copies the function currently stored under %%%%.CHANNEL.QUEUE to CHANNEL-QUEUE through
 * %SET-SYMBOL-FUNCTION, so both names then call one function object. The lookup happens when
 * execute runs, so the accessor must already be defined by then.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_170 extends CompiledPrimitive {

  public classes_tmp1UPNPHSI_170()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    return
      LispThread.currentThread().execute(SET_SYMBOL_FUNCTION,
                                         CHANNEL_QUEUE,
                                         CHANNEL_QUEUE_ACCESSOR.getSymbolFunctionOrDie());
  }

  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol CHANNEL_QUEUE = Lisp.internInPackage("CHANNEL-QUEUE", "LPARALLEL.KERNEL");
  static final Symbol CHANNEL_QUEUE_ACCESSOR = Lisp.internInPackage("%%%%.CHANNEL.QUEUE", "LPARALLEL.KERNEL");

}
