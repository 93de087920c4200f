/*
 * Writes the content stored under a hash into a physical file. It opens the destination for output
 * as unsigned 8-bit bytes, builds a writer that calls WRITE-CHUNK-DATA with the stream as its last
 * argument, hands that writer and the hash to CALL-WITH-LEAVES and returns its result. The stream
 * is closed in finally, and the close is aborted unless CALL-WITH-LEAVES returned.
 */
package org.jallelix.lisp;

/**
 * given a hash and pathname, writes store contents into the pathname's file
 *   (hash phys-dest) -> result of call-with-leaves
 */
public final class dir_tmp9GRPL217_92 extends CompiledPrimitive {

  static final Symbol OPEN = Symbol.OPEN;
  static final Symbol DIRECTION = Keyword.DIRECTION;
  static final Symbol OUTPUT = Keyword.OUTPUT;
  static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;
  /**
   * With a byte element type the data is written as raw octets, with no character encoding
   * applied.
   */
  static final LispObject ELEMENT_TYPE_SPEC = Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
  static final Symbol CALL_WITH_LEAVES = Lisp.internInPackage("CALL-WITH-LEAVES", "FCFS");
  static final Symbol RCURRY = Lisp.internInPackage("RCURRY", "FCFS");
  static final Symbol WRITE_CHUNK_DATA = Lisp.internInPackage("WRITE-CHUNK-DATA", "FCFS");
  static final Symbol CLOSE = Symbol.CLOSE;
  static final Symbol ABORT = Keyword.ABORT;

  public dir_tmp9GRPL217_92() {
    super(Lisp.internInPackage("EXPORT-ENTITY-FILE-H", "FCFS"),
          Lisp.readObjectFromString("(HASH PHYS-DEST)"));
  }

  @Override
  public final LispObject execute(LispObject hash, LispObject pathname) {
    final LispThread thread = LispThread.currentThread();
    final LispObject stream = 
	thread.execute(
          dir_tmp9GRPL217_92.OPEN,
          pathname,
          dir_tmp9GRPL217_92.DIRECTION, dir_tmp9GRPL217_92.OUTPUT,
          dir_tmp9GRPL217_92.ELEMENT_TYPE, dir_tmp9GRPL217_92.ELEMENT_TYPE_SPEC);
    // ret is CLOSE's :ABORT flag. It is set to NIL only after CALL-WITH-LEAVES returns, so an
    // error while writing closes the stream with abort true.
    LispObject ret = Lisp.T;
    thread._values = null;
    final SpecialBindingsMark mark = thread.markSpecialBindings();
    try {
      thread._values = null;
      // RCURRY fixes the stream as the trailing argument, so calling the writer with a chunk calls
      // WRITE-CHUNK-DATA with that chunk and then the stream.
      final LispObject writer =
          thread.execute(
            dir_tmp9GRPL217_92.RCURRY,
            ((LispObject) dir_tmp9GRPL217_92.WRITE_CHUNK_DATA).getSymbolFunctionOrDie(),
            stream);
      thread._values = null;
      final LispObject result =
        thread.execute(
          CALL_WITH_LEAVES,
          writer,
          hash);
      final LispObject[] values1 = thread._values;
      ret= Lisp.NIL;
      thread._values = values1;
      return result;
    } finally {
      final LispObject[] values2 = thread._values;
      thread.resetSpecialBindings(mark);
      if (stream != Lisp.NIL)
        thread.execute(dir_tmp9GRPL217_92.CLOSE, stream, dir_tmp9GRPL217_92.ABORT, ret);
      thread._values = values2;
    }
  }
}
