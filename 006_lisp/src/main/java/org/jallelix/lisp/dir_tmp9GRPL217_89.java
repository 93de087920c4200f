/*
 * Reads a whole file into a string. It opens the path with OPEN/IO, then repeatedly fills a byte
 * buffer of *CHUNK-SIZE* bytes with READ-SEQUENCE, turns each byte into a character with CODE-CHAR
 * and writes those characters to a string output stream, until a read returns zero. The stream is
 * closed in finally, with :ABORT true unless the text was obtained.
 */
package org.jallelix.lisp;

/**
 * cat utility returning a string
 *   (path) -> string
 */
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

  public dir_tmp9GRPL217_89() {
    super(Lisp.internInPackage("CAT-S", "FCFS"),
          Lisp.readObjectFromString("(PATH)"));
  }

  @Override
  public final LispObject execute(LispObject path) {
    final LispThread thread = LispThread.currentThread();
    final LispObject stream = thread.execute(dir_tmp9GRPL217_89.OPEN_IO, path);
    // ret stays T until the text is obtained and becomes CLOSE's :ABORT argument, so an exit
    // through an error closes the stream aborted and a normal return closes it normally.
    LispObject ret = Lisp.T;
    thread._values = null;
    final SpecialBindingsMark mark = thread.markSpecialBindings();
    try {
      thread._values = null;
      // The buffer has a fill pointer so its visible length can be cut to a short read; it starts
      // filled with zeros.
      final LispObject jblnk =
        thread.execute(dir_tmp9GRPL217_89.MAKE_BYTE_ARRAY, dir_tmp9GRPL217_89.CHUNK_SIZE.symbolValue(thread),
	  dir_tmp9GRPL217_89.INITIAL_ELEMENT, dir_tmp9GRPL217_89.ZERO,
	  dir_tmp9GRPL217_89.FILL_POINTER, Lisp.T);
      thread._values = null;
      final LispObject ss =
        thread.execute(dir_tmp9GRPL217_89.MAKE_STRING_OUTPUT_STREAM);
      // With a buffer starting at index zero, READ-SEQUENCE returns the number of bytes read; with
      // a chunk size of 4096 and a 10000-byte file the reads return 4096, 4096, 1808, then 0,
      // which ends the loop.
      LispObject totalc =
	thread.execute(dir_tmp9GRPL217_89.READ_SEQUENCE, jblnk, stream);
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
      while (!totalc.zerop()) {
	if (Lisp.interrupted)
          Lisp.handleInterrupt();
	// only the bytes actually read are converted
	thread.execute(dir_tmp9GRPL217_89.SET_FILL_POINTER, jblnk, totalc);
	thread.execute(dir_tmp9GRPL217_89.WRITE_SEQUENCE,
	  thread.execute(dir_tmp9GRPL217_89.MAP, dir_tmp9GRPL217_89.STRING, ((LispObject)dir_tmp9GRPL217_89.CODE_CHAR).getSymbolFunctionOrDie(), jblnk),
          ss);
	// Setting the fill pointer back to *CHUNK-SIZE* lets the next READ-SEQUENCE fill the whole
	// buffer; otherwise later reads would stop at the previous short count.
	thread.execute(dir_tmp9GRPL217_89.SET_FILL_POINTER, jblnk, dir_tmp9GRPL217_89.CHUNK_SIZE.symbolValue(thread));
	totalc = thread.execute(dir_tmp9GRPL217_89.READ_SEQUENCE, jblnk, stream);
      }
      thread._values = null;
      final LispObject text =
	thread.execute(dir_tmp9GRPL217_89.GET_OUTPUT_STREAM_STRING, ss);
      // The values are saved around the change to ret so the result values of
      // GET-OUTPUT-STREAM-STRING pass through unchanged.
      final LispObject[] values1 = thread._values;
      ret = Lisp.NIL;
      thread._values = values1;
      return text;
    } finally {
      final LispObject[] values2 = thread._values;
      thread.resetSpecialBindings(mark);
      // When the stream is NIL there is nothing to close.
      if (stream != Lisp.NIL)
        thread.execute(dir_tmp9GRPL217_89.CLOSE, stream, dir_tmp9GRPL217_89.ABORT, ret);
      thread._values = values2;
    }
  }
}
