/*
 * Closure over two captured functions, a dirent predicate in ctx[0] and a sizing function in
 * ctx[1], that rewrites a matching dirent on a stream and grows the stream header's children tree
 * size. A dirent that does not match leaves the stream and the header untouched and yields NIL.
 * For a match the result is whatever WRITE-DIRENT returns.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_71 extends CompiledClosure {
  static final Symbol STREAM_FILE_POSITION = Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
  static final Symbol DIRENT_LENGTH = Lisp.internInPackage("DIRENT-LENGTH", "FCFS");
  static final Symbol WRITE_DIRENT = Lisp.internInPackage("WRITE-DIRENT", "FCFS");
  static final Symbol COPY_DIRENT = Lisp.internInPackage("COPY-DIRENT", "FCFS");
  static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol HEADER_CHILDREN_TREE_SIZE = Lisp.internInPackage("HEADER-CHILDREN-TREE-SIZE", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1) {
    // If the predicate in ctx[0] accepts the dirent, move the stream back by
    // the dirent's length, add the size that ctx[1] gives for a copy of the
    // dirent to the header's children tree size and write the copy.
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    final LispObject matches = thread.execute(ctx[0].value, arg0);
    thread._values = null;
    // Any predicate result other than NIL counts as a match.
    if (matches != Lisp.NIL) {
      final LispObject position = thread.execute(STREAM_FILE_POSITION, arg1);
      final LispObject length = thread.execute(DIRENT_LENGTH, arg0);
      thread._values = null;
      // Stepping back by the dirent's length puts the write at the dirent's start when that dirent
      // was just read up to the current position; for example, position 120 and length 40 give 80.
      final LispObject new_position = position.subtract(length);
      thread.execute(STREAM_FILE_POSITION.getSymbolSetfFunctionOrDie(), new_position, arg1);
      thread._values = null;
      final LispObject copy = thread.execute(COPY_DIRENT, arg0);
      thread._values = null;
      final LispObject header = thread.execute(SLOT_VALUE, arg1, HEADER);
      thread.execute(REQUIRE_TYPE, header, HEADER);
      final LispObject tree_size = header.getSlotValue(4);
      final LispObject copy_size = thread.execute(ctx[1].value, copy);
      thread._values = null;
      // The size added is the one computed for the copy, not the original; a tree size of 500 and
      // a copy size of 40 store 540 in the header.
      final LispObject new_tree_size = tree_size.add(copy_size);
      thread.execute(HEADER_CHILDREN_TREE_SIZE.getSymbolSetfFunctionOrDie(), new_tree_size, header);
      thread._values = null;
      return thread.execute(WRITE_DIRENT, copy, arg1);
    }
    return Lisp.NIL;
  }

  public dir_tmp9GRPL217_71() {
    this(new ArgumentListProcessor(null, 2,
      new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false,
      false, null));
  }

  private dir_tmp9GRPL217_71(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
