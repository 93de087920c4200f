package org.jallelix.lisp;

/**
 * Closure over one hash in ctx[0]; called with a dirent, it makes that dirent point at the hash
 * and reports how much slot 8 of the header changes.
 */
public final class dir_tmp9GRPL217_67 extends CompiledClosure {
  static final Symbol LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
  static final Symbol DIRENT_HASH = Lisp.internInPackage("DIRENT-HASH", "FCFS");

  @Override
  public final LispObject execute(LispObject arg) {
    // Load the header of the hash held in ctx[0] and take its slot 8.
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    final LispObject new_header = thread.execute(LOAD_HEADER, ctx[0].value);
    thread._values = null;
    thread.execute(REQUIRE_TYPE, new_header, HEADER);
    final LispObject new_length = new_header.getSlotValue(8);
    // Load the header of the hash currently stored in the dirent.
    thread.execute(REQUIRE_TYPE, arg, DIRENT);
    // The old value is read before the dirent is overwritten below; swapping these steps would
    // make the difference always zero.
    final LispObject old_header = thread.execute(LOAD_HEADER, arg.getSlotValue_0());
    thread._values = null;
    thread.execute(REQUIRE_TYPE, old_header, HEADER);
    final LispObject old_length = old_header.getSlotValue(8);
    // Difference between the two headers' values.
    final LispObject size_change = new_length.subtract(old_length);
    // Store the hash from ctx[0] in the dirent.
    final LispObject hash = ctx[0].value;
    thread.execute(DIRENT_HASH.getSymbolSetfFunctionOrDie(), hash, arg);
    thread._values = null;
    return size_change;
  }

  public dir_tmp9GRPL217_67() {
    this(new ArgumentListProcessor(null, 1,
      new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false,
      false, null));
  }

  private dir_tmp9GRPL217_67(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
