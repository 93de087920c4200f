/*
 * Defines EXPORT-ENTITY-FILE-H, which opens PHYS-DEST for output as (UNSIGNED-BYTE 8). It builds a
 * writer from WRITE-CHUNK-DATA with the stream fixed as a trailing argument and hands that writer,
 * together with HASH, to CALL-WITH-LEAVES. The stream is closed on both normal and thrown exit,
 * with :ABORT T if CALL-WITH-LEAVES throws.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_92 extends CompiledPrimitive {
  static final Symbol OPEN = Symbol.OPEN;
  static final Symbol DIRECTION = Keyword.DIRECTION;
  static final Symbol OUTPUT = Keyword.OUTPUT;
  static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;
  static final LispObject UNSIGNED_BYTE_8_TYPE =
    Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
  static final Symbol CALL_WITH_LEAVES = Lisp.internInPackage("CALL-WITH-LEAVES", "FCFS");
  static final Symbol RCURRY = Lisp.internInPackage("RCURRY", "FCFS");
  static final Symbol WRITE_CHUNK_DATA = Lisp.internInPackage("WRITE-CHUNK-DATA", "FCFS");
  static final Symbol CLOSE = Symbol.CLOSE;
  static final Symbol ABORT = Keyword.ABORT;

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1) {
    // Write the chunk data of each leaf reached from the hash in arg0 to the
    // file at arg1, returning the result of CALL-WITH-LEAVES.
    final LispThread thread = LispThread.currentThread();
    final LispObject stream = thread.execute(OPEN, arg1, DIRECTION, OUTPUT, ELEMENT_TYPE, UNSIGNED_BYTE_8_TYPE);
    LispObject abort = Lisp.T;
    thread._values = null;
    final SpecialBindingsMark mark = thread.markSpecialBindings();
    final LispObject result;
    final LispObject[] values;
    try {
      thread._values = null;
      // RCURRY fixes the stream after whatever arguments the writer receives, so each call from
      // CALL-WITH-LEAVES runs WRITE-CHUNK-DATA with its own arguments first and the stream last.
      final LispObject writer = thread.execute(RCURRY, WRITE_CHUNK_DATA.getSymbolFunctionOrDie(), stream);
      thread._values = null;
      final LispObject leaves_result = thread.execute(CALL_WITH_LEAVES, writer, arg0);
      final LispObject[] leaves_values = thread._values;
      // ABORT is cleared only after CALL-WITH-LEAVES returns, so a throw partway through closes
      // the stream with :ABORT T, while a completed export closes it normally.
      abort = Lisp.NIL;
      thread._values = leaves_values;
      result = leaves_result;
      values = thread._values;
    } catch (Throwable e) {
      final LispObject[] saved_values = thread._values;
      // The thrown path resets special bindings and closes the stream first, then puts back the
      // thread._values saved at the throw and rethrows.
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

  public dir_tmp9GRPL217_92() {
    super(Lisp.internInPackage("EXPORT-ENTITY-FILE-H", "FCFS"),
      Lisp.readObjectFromString("(HASH PHYS-DEST)"));
  }
}
