/*
 * Implements FCFS READ-PATH. It reads LEN bytes from STREAM into a new byte array, turns each byte
 * into a character with CODE-CHAR and hands the resulting string to READ-FROM-WEB-STRING. This
 * undoes the one-byte-per-character encoding that MAKE-PATH-REQUEST writes.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class net_tmpUN4V7WCC_6 extends CompiledPrimitive {
  public net_tmpUN4V7WCC_6() {
    super(internInPackage("READ-PATH", "FCFS"), readObjectFromString("(LEN STREAM)"));
  }

  static final Symbol MAKE_BYTE_ARRAY =
    internInPackage("MAKE-BYTE-ARRAY", "FCFS");

  static final Symbol READ_SEQUENCE = Symbol.READ_SEQUENCE;

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol ASSERT_ERROR = internInPackage("ASSERT-ERROR", "SYSTEM");

  static final LispObject LENGTH_CHECK_FORM = readObjectFromString("(= POS2 (LENGTH BUF2))");

  static final Symbol READ_FROM_WEB_STRING = internInPackage("READ-FROM-WEB-STRING", "FCFS");

  static final Symbol MAP = Symbol.MAP;
  static final Symbol STRING = Symbol.STRING;
  static final Symbol CODE_CHAR = Symbol.CODE_CHAR;

  @Override
  public LispObject execute(LispObject arg1, LispObject arg2) {
    LispThread thread = LispThread.currentThread();
    LispObject buf =
      thread.
      execute(MAKE_BYTE_ARRAY, arg1);
    LispObject pos =
      thread.
      execute(READ_SEQUENCE, buf, arg2);
    // READ-SEQUENCE returns the index after the last byte it stored. If the stream ends early, say
    // LEN 5 with only 3 bytes left, 3 differs from 5 and ASSERT-ERROR is called with the check
    // form.
    while (!pos.isEqualTo(((Fixnum) thread.execute(LENGTH, buf)).value))
      {
        thread.
          execute(ASSERT_ERROR, LENGTH_CHECK_FORM, NIL, NIL);
        if (interrupted)
          handleInterrupt();
      }
    return thread.
      execute(READ_FROM_WEB_STRING,
              thread.
              execute(MAP, STRING, CODE_CHAR.getSymbolFunctionOrDie(), buf));
  }
}
