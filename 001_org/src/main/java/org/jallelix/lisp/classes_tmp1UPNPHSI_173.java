/*
 * Installs the function found under %%%%.CHANNEL.KERNEL as the function of CHANNEL-KERNEL by
 * calling %SET-SYMBOL-FUNCTION. The function is fetched when execute runs, so the accessor has to
 * be defined before this call.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_173 extends CompiledPrimitive {

  public classes_tmp1UPNPHSI_173()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    return
      LispThread.currentThread().execute(SET_SYMBOL_FUNCTION,
                                         CHANNEL_KERNEL,
                                         CHANNEL_KERNEL_ACCESSOR.getSymbolFunctionOrDie());
  }

  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol CHANNEL_KERNEL = Lisp.internInPackage("CHANNEL-KERNEL", "LPARALLEL.KERNEL");
  static final Symbol CHANNEL_KERNEL_ACCESSOR = Lisp.internInPackage("%%%%.CHANNEL.KERNEL", "LPARALLEL.KERNEL");

}
