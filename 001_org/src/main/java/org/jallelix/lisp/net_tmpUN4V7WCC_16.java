/*
 * Implements FCFS PROCESS-RESPONSE: it forwards LOCAL-DIR and the stream S to
 * DESERIALIZATION-PROTOCOL, adds the function object of REQUEST-HASHES as a third argument, and
 * returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class net_tmpUN4V7WCC_16 extends CompiledPrimitive {
  public net_tmpUN4V7WCC_16() {
    super(internInPackage("PROCESS-RESPONSE", "FCFS"), readObjectFromString("(LOCAL-DIR S)"));
  }

  static final Symbol DESERIALIZATION_PROTOCOL =
    internInPackage("DESERIALIZATION-PROTOCOL", "FCFS");

  static final Symbol REQUEST_HASHES =
    internInPackage("REQUEST-HASHES", "FCFS");

  @Override
  public LispObject execute(LispObject arg1, LispObject arg2) {
    // The function of REQUEST-HASHES is looked up on each call, so a redefinition is picked up.
    return LispThread.currentThread().execute(DESERIALIZATION_PROTOCOL, arg1, arg2,
                                 REQUEST_HASHES.getSymbolFunctionOrDie());
  }
}
