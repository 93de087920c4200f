/*
 * Implements FCFS FILE-TO-CHUNKS. It opens the named file as an input stream of (UNSIGNED-BYTE 8),
 * then calls FILE-LENGTH and STREAM-TO-CHUNKS on that stream and returns the two-element list
 * (length chunks). The stream is closed in a finally block, with :ABORT T if either call throws
 * and :ABORT NIL once the list has been built.
 */
package org.jallelix.lisp;

public final class output_tmpY6VQJ61R_2 extends CompiledPrimitive {
  static final Symbol DIRECTION = Keyword.DIRECTION;
  static final Symbol INPUT = Keyword.INPUT;
  static final Symbol ABORT = Keyword.ABORT;
  static final Symbol CLOSE = Symbol.CLOSE;
  static final Symbol OPEN = Symbol.OPEN;
  static final Symbol FILE_LENGTH = Symbol.FILE_LENGTH;
  static final Symbol STREAM_TO_CHUNKS = Lisp.internInPackage("STREAM-TO-CHUNKS", "FCFS");
  static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;
  static final LispObject UNSIGNED_BYTE_8 = Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
  
  @Override
  public LispObject execute(LispObject arg) {
    LispThread _thread = LispThread.currentThread();
    LispObject stream = _thread.execute(OPEN, arg,
        ELEMENT_TYPE, UNSIGNED_BYTE_8,
        DIRECTION,    INPUT);
    LispObject result = Lisp.NIL;
    // stays T unless the body completes normally
    Symbol abort = Lisp.T;

    _thread._values = null;
    SpecialBindingsMark mark = _thread.markSpecialBindings();
    try {
      _thread._values = null;
      LispObject fileLength = _thread.execute(FILE_LENGTH, stream);
      LispObject chunks = _thread.execute(STREAM_TO_CHUNKS, stream);
      _thread._values = null;
      result = new Cons(fileLength, new Cons(chunks));
      // Reached only when both calls have returned, so CLOSE is told this was a normal exit.
      abort = Lisp.NIL;
    }
    finally {
      // The thread's multiple values are saved before the bindings are unwound and CLOSE runs,
      // then restored, so the cleanup does not overwrite the values the body left.
      LispObject[] temp = _thread._values;
      // Special bindings made inside the body are undone before CLOSE runs.
      _thread.resetSpecialBindings(mark);
      if (stream != Lisp.NIL) { // should always be non-nil so this it not strictly necessary
        _thread.execute(CLOSE, stream, ABORT, abort);
      }
      _thread._values = temp;

    }
    _thread._values = null;
    return result;
  }
  
  
  public output_tmpY6VQJ61R_2() {
    super(Lisp.internInPackage("FILE-TO-CHUNKS", "FCFS"),
        Lisp.readObjectFromString("(FILE)"));
  }
}
