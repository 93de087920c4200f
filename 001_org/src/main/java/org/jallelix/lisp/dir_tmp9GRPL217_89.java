/*
 * Defines CAT-S, which opens PATH through OPEN/IO and reads it in chunks of *CHUNK-SIZE* elements
 * into a byte buffer. Each element becomes the character with that code, and the text is collected
 * in a string output stream. The loop stops at the first read that returns zero, and the collected
 * string is returned. The stream is closed on both normal and thrown exit, with :ABORT T unless
 * the string was produced.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_89 extends CompiledPrimitive {
  static final Symbol OPEN_IO = Lisp.internInPackage("OPEN/IO", "FCFS");
  static final Symbol MAKE_BYTE_ARRAY = Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS");
  static final Symbol CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
  static final Symbol INITIAL_ELEMENT = Keyword.INITIAL_ELEMENT;
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol FILL_POINTER = Keyword.FILL_POINTER;
  static final Symbol MAKE_STRING_OUTPUT_STREAM = Symbol.MAKE_STRING_OUTPUT_STREAM;
  static final Symbol READ_SEQUENCE = Symbol.READ_SEQUENCE;
  static final Symbol SET_FILL_POINTER = Lisp.internInPackage("%SET-FILL-POINTER", "SYSTEM");
  static final Symbol WRITE_SEQUENCE = Symbol.WRITE_SEQUENCE;
  static final Symbol MAP = Symbol.MAP;
  static final Symbol STRING = Symbol.STRING;
  static final Symbol CODE_CHAR = Symbol.CODE_CHAR;
  static final Symbol GET_OUTPUT_STREAM_STRING = Symbol.GET_OUTPUT_STREAM_STRING;
  static final Symbol CLOSE = Symbol.CLOSE;
  static final Symbol ABORT = Keyword.ABORT;

  @Override
  public final LispObject execute(LispObject arg) {
    // Read file data into a string, one character per byte.
    final LispThread thread = LispThread.currentThread();
    final LispObject stream = thread.execute(OPEN_IO, arg);
    LispObject abort = Lisp.T;
    thread._values = null;
    final SpecialBindingsMark mark = thread.markSpecialBindings();
    final LispObject result;
    final LispObject[] values;
    try {
      thread._values = null;
      // The buffer has a fill pointer, so it can be cut down to a partial final chunk.
      // READ-SEQUENCE fills up to that pointer and returns the index where it stopped, which is
      // the count from zero.
      final LispObject buffer = thread.execute(MAKE_BYTE_ARRAY, CHUNK_SIZE.symbolValue(thread), INITIAL_ELEMENT, ZERO,
        FILL_POINTER, Lisp.T);
      thread._values = null;
      final LispObject output = thread.execute(MAKE_STRING_OUTPUT_STREAM);
      LispObject count = thread.execute(READ_SEQUENCE, buffer, stream);
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
      while (!count.zerop()) {
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
        // Limit the buffer to the bytes just read while converting them.
        thread.execute(SET_FILL_POINTER, buffer, count);
        thread.execute(WRITE_SEQUENCE, thread.execute(MAP, STRING, CODE_CHAR.getSymbolFunctionOrDie(), buffer),
          output);
        // The fill pointer must go back to the full chunk size before the next read. Otherwise a
        // short chunk would cap later reads: with *CHUNK-SIZE* 4096 and a 100-element read, the
        // next read could hold at most 100.
        thread.execute(SET_FILL_POINTER, buffer, CHUNK_SIZE.symbolValue(thread));
        count = thread.execute(READ_SEQUENCE, buffer, stream);
      }
      thread._values = null;
      final LispObject string = thread.execute(GET_OUTPUT_STREAM_STRING, output);
      final LispObject[] string_values = thread._values;
      // ABORT becomes NIL only after the string is built, so any earlier throw closes the stream
      // with :ABORT T.
      abort = Lisp.NIL;
      thread._values = string_values;
      result = string;
      values = thread._values;
    } catch (Throwable e) {
      final LispObject[] saved_values = thread._values;
      thread.resetSpecialBindings(mark);
      if (stream != Lisp.NIL) {
        thread.execute(CLOSE, stream, ABORT, abort);
      }
      thread._values = saved_values;
      throw e;
    }
    if (stream != Lisp.NIL) {
      thread.execute(CLOSE, stream, ABORT, abort);
    }
    thread._values = values;
    return result;
  }

  public dir_tmp9GRPL217_89() {
    super(Lisp.internInPackage("CAT-S", "FCFS"),
      Lisp.readObjectFromString("(PATH)"));
  }
}
