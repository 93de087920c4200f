/*
 * Implements READ-INT2: reads two bytes from stream S and combines them high byte first, so bytes
 * 0x12 then 0x34 give 0x1234.
 */
package org.jallelix.lisp;

public final class ReadInt2Function extends CompiledPrimitive {
  static final Symbol READ_BYTE_SYMBOL = Symbol.READ_BYTE;
  
  @Override
  public final LispObject execute(final LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    // Java evaluates the receiver before the argument, so the byte that gets shifted is read
    // first.
    return thread.execute(READ_BYTE_SYMBOL, arg).ash(8).LOGIOR(thread.execute(READ_BYTE_SYMBOL, arg));
  }
  
  public ReadInt2Function() {
    super(Lisp.internInPackage("READ-INT2", "FCFS"), Lisp.readObjectFromString("(S)"));
  }
}
