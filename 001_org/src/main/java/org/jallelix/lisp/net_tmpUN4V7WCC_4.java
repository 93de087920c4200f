/*
 * Implements FCFS SRV-HANDLER, the request loop for one connection. It reads an opcode byte, runs
 * the matching handler on the stream, flushes the reply and repeats until READ-BYTE returns :EOF,
 * then returns NIL. The handlers share the stream with the loop, so the next READ-BYTE starts
 * wherever the previous handler stopped reading.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class net_tmpUN4V7WCC_4 extends CompiledPrimitive {
  public net_tmpUN4V7WCC_4() {
    super(internInPackage("SRV-HANDLER", "FCFS"), readObjectFromString("(STREAM)"));
  }

  static final Symbol READ_BYTE = Symbol.READ_BYTE;

  static final Symbol EOF_KEYWORD = internKeyword("EOF");

  static final Symbol HANDLE_GET_PATH =
    internInPackage("HANDLE-GET-PATH", "FCFS");

  static final Symbol HANDLE_GET_HASHES =
    internInPackage("HANDLE-GET-HASHES", "FCFS");

  static final Symbol HANDLE_GET_FULL =
    internInPackage("HANDLE-GET-FULL", "FCFS");

  static final Symbol VALUES = Symbol.VALUES;

  static final Symbol FINISH_OUTPUT = Symbol.FINISH_OUTPUT;

  @Override
  public LispObject execute(LispObject stream) {
    LispThread thread = LispThread.currentThread();
    // Passing NIL and :EOF makes end of stream return the keyword instead of signalling an error,
    // and that ends the loop.
    LispObject opcode = thread.execute(READ_BYTE, stream, NIL, EOF_KEYWORD);
    if (interrupted)
      handleInterrupt();
    while (!EOF_KEYWORD.equal(opcode)) {
      if (interrupted)
        handleInterrupt();
      LispObject opc = opcode;
      // Handlers are looked up on every request, so a redefinition takes effect on a live
      // connection; an opcode other than 0, 1 or 2 goes to VALUES, which does nothing with the
      // stream.
      thread.execute(opc.eql(0)
                     ? HANDLE_GET_PATH.getSymbolFunctionOrDie()
                     : opc.eql(1)
                     ? HANDLE_GET_HASHES.getSymbolFunctionOrDie()
                     : opc.eql(2)
                     ? HANDLE_GET_FULL.getSymbolFunctionOrDie()
                     : VALUES.getSymbolFunctionOrDie(), stream);
      thread.execute(FINISH_OUTPUT, stream);
      opcode = thread.execute(READ_BYTE, stream, NIL, EOF_KEYWORD);
    }
    thread.clearValues();
    return NIL;
  }
}
