/*
 * Implements FCFS MAKE-PATH-REQUEST by writing one request frame to stream S and then flushing it.
 * The frame is the OPCODE byte, then a length header that INT-TO-BYTES produces and LPADVEC
 * receives along with 4 and 0, then the printed PATH, with each character written as its code in
 * an (unsigned-byte 8) vector. The leading byte is the kind of opcode that SRV-HANDLER reads and
 * dispatches on.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class net_tmpUN4V7WCC_19 extends CompiledPrimitive {
  public net_tmpUN4V7WCC_19() {
    super(internInPackage("MAKE-PATH-REQUEST", "FCFS"), readObjectFromString("(OPCODE PATH S)"));
  }

  static final Symbol PRIN1_TO_STRING = Symbol.PRIN1_TO_STRING;

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol WRITE_BYTE = Symbol.WRITE_BYTE;

  static final Symbol WRITE_SEQUENCE = Symbol.WRITE_SEQUENCE;

  static final Symbol LPADVEC = internInPackage("LPADVEC", "FCFS");
  static final LispInteger LPAD_WIDTH = Fixnum.constants[4];
  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol INT_TO_BYTES = internInPackage("INT-TO-BYTES", "FCFS");

  static final Symbol MAP = Symbol.MAP;

  static final LispObject BYTE_ARRAY_TYPE = readObjectFromString("(VECTOR (UNSIGNED-BYTE 8))");

  static final Symbol CHAR_CODE = Symbol.CHAR_CODE;

  static final Symbol FINISH_OUTPUT = Symbol.FINISH_OUTPUT;

  @Override
  public LispObject execute(LispObject arg1, LispObject arg2, LispObject arg3) {
    LispThread thread = LispThread.currentThread();
    // PRIN1-TO-STRING prints readably, so a string path such as a/b is sent as five characters
    // with its quotes included.
    LispObject path = thread.
      execute(PRIN1_TO_STRING, arg2);
    // Counts characters. The count equals the number of path bytes written below, because MAP
    // yields one byte per character, and that requires every character code to fit in 8 bits.
    int length = ((Fixnum) thread.
                  execute(LENGTH, path)).value;
    thread.
      execute(WRITE_BYTE, arg1, arg3);
    thread.
      execute(WRITE_SEQUENCE,
              thread.
              execute(LPADVEC,
                      LPAD_WIDTH,
                      ZERO,
                      thread.
                      execute(INT_TO_BYTES,
                              LispInteger.getInstance(length))),
              arg3);
    thread.
      execute(WRITE_SEQUENCE,
              thread.
              execute(MAP,
                      BYTE_ARRAY_TYPE,
                      CHAR_CODE.getSymbolFunctionOrDie(), 
                      path),
              arg3);
    // Pushes the whole frame out of the stream's buffer and returns the result of FINISH-OUTPUT.
    return thread.
      execute(FINISH_OUTPUT, arg3);
  }
}
