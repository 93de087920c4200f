/*
 * XORs hex strings. Each string in the argument list is decoded with HEX-STRING-TO-BYTE-ARRAY, and
 * the decoded arrays are spread by APPLY as the arguments of XOR2. That result is encoded back
 * with BYTE-ARRAY-TO-HEX-STRING. XOR2's function is looked up by the constructor and kept in a
 * static field that execute reads.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class crypto1_util_tmpRBZFL0SB_6 extends CompiledClosure {
  // Symbols for constants
  static final LispObject XOR2_NAME = readObjectFromString("XOR2");
  /**
   * Each constructor call overwrites this, so an instance must exist before execute runs.
   */
  static LispObject XOR2_FUNCTION;
  static final Symbol APPLY_SYMBOL = Symbol.APPLY;
  static final Symbol BYTE_ARRAY_TO_HEX_STRING_SYMBOL = internInPackage("BYTE-ARRAY-TO-HEX-STRING", "FCFS");
  static final Symbol HEX_STRING_TO_BYTE_ARRAY_SYMBOL = internInPackage("HEX-STRING-TO-BYTE-ARRAY", "FCFS");

  public final LispObject execute(LispObject[] args) {
     args = processArgs(args, null);
     final LispThread thread = LispThread.currentThread();
final Symbol byte_array_to_hex_string_symbol = BYTE_ARRAY_TO_HEX_STRING_SYMBOL;
final Symbol apply_symbol = APPLY_SYMBOL;
final LispObject xor2_function = XOR2_FUNCTION;
LispObject in = args[0];
// Dummy head cell; the decoded arrays are appended through lastObj in the same order as the input
// strings.
LispObject out = new Cons(NIL);
LispObject lastObj = out;
while (true) {
if (in == NIL) {
thread._values = null;
// Every decoded array becomes one argument of XOR2, so the number of hex strings must be one that
// XOR2 accepts.
LispObject value = thread.execute(apply_symbol, xor2_function, out.cdr());
thread._values = null;
return thread.execute(byte_array_to_hex_string_symbol, value);
}
Cons lastConsCell = (Cons) lastObj;LispObject obj;
  obj = thread.execute(HEX_STRING_TO_BYTE_ARRAY_SYMBOL, in.car());
thread._values = null;Cons newLastConsCell = new Cons(obj);
lastObj = newLastConsCell;
lastConsCell.setCdr(newLastConsCell);
in = in.cdr();
if (interrupted) handleInterrupt();
}
  }

  public crypto1_util_tmpRBZFL0SB_6() {
     this(newProcessor());
  }

  private crypto1_util_tmpRBZFL0SB_6(ArgumentListProcessor processor) {
     super(processor);
     processor.setFunction(this);
 // Construction fails here if XOR2 has no function definition yet.
 XOR2_FUNCTION = ((Symbol)XOR2_NAME).getSymbolFunctionOrDie().resolve();
  }

  private static ArgumentListProcessor newProcessor() {
     final ArgumentListProcessor.OptionalParam[] optionalParams = new ArgumentListProcessor.OptionalParam[0];
     final ArgumentListProcessor.KeywordParam[] keywordParams = new ArgumentListProcessor.KeywordParam[0];
     return new ArgumentListProcessor(null, 0, optionalParams, keywordParams, false, false, T);
  }
}
