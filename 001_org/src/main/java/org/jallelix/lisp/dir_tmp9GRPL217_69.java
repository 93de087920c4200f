/*
 * Closure of one argument that tests slot 3 of a dirent against a value captured in ctx[0] using
 * EQUALP, so strings that differ only in case and arrays with equal elements both count as
 * matches.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_69 extends CompiledClosure {
  static final Symbol EQUALP = Symbol.EQUALP;
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");

  @Override
  public final LispObject execute(LispObject arg) {
    // Return true if slot 3 of the given dirent is EQUALP to the value in ctx[0].
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    // REQUIRE-TYPE signals an error for anything that is not a dirent before the raw slot read
    // below, which relies on the dirent layout.
    thread.execute(REQUIRE_TYPE, arg, DIRENT);
    return thread.execute(EQUALP, arg.getSlotValue_3(), ctx[0].value);
  }

  public dir_tmp9GRPL217_69() {
    this(new ArgumentListProcessor(null, 1,
      new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false,
      false, null));
  }

  private dir_tmp9GRPL217_69(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
