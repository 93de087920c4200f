package org.jallelix.lisp;

/**
 * Predicate closure for REMOVE-IF-NOT in BRANCHES: it reads LEAVES from ctx[0], which BRANCHES
 * binds, and uses MEMQL to test whether RANGE-MAX of a path's first element is among them.
 */
public final class versions_tmp5YQ1YEH2_32 extends CompiledClosure {
  static final Symbol MEMQL_SYMBOL = Symbol.MEMQL;
  static final Symbol RANGE_MAX_SYMBOL = Lisp.internInPackage("RANGE-MAX", "FCDB");
  
  public versions_tmp5YQ1YEH2_32() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, (new ArgumentListProcessor.KeywordParam[]{}), false, false, null));
  }
  
  private versions_tmp5YQ1YEH2_32(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
  // Keeps a path whose leaf's range maximum is one of the captured leaves
  @Override
  public final LispObject execute(LispObject version) {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;
    LispObject range_max = thread.execute(RANGE_MAX_SYMBOL, version.car());
    LispObject leaves = ctx[0].value;
    thread._values = null;
    // MEMQL returns a non-NIL tail on a match, which is all REMOVE-IF-NOT needs as a true value.
    return thread.execute(MEMQL_SYMBOL, range_max, leaves);
  }
  
}
