/*
 * Serves as a per-entry test that ends a search early. It is called with each entry and escapes to
 * the caller's FOUND block on the first match.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class table_versions_tmpFFVM79XR_3 extends CompiledClosure
{
  static final Symbol CADAR_SYMBOL = Symbol.CADAR;
  
  static final Symbol FOUND_SYMBOL = internInPackage("FOUND", "FCDB");
  
  // required:     arg (ignored)
  //               entry
  // Returns T from the enclosing FOUND block when the entry's CADAR
  // equals the captured value.
  @Override
  public final LispObject execute(LispObject arg, LispObject entry)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    // CADAR takes the second element of the entry's first element; for the entry ((X 5) Y) that is
    // 5, which is compared by equal with the first captured value.
    if (thread.execute(CADAR_SYMBOL, entry).equal(ctx[0].value))
    {
      thread._values = null;
      // ctx[2] supplies the tag of the enclosing FOUND block, so this closure must only be called
      // while that block is active. A plain NIL return lets the search go on.
      return nonLocalReturn(ctx[2].value, FOUND_SYMBOL, T);
    }
    return NIL;
  }
  
  public table_versions_tmpFFVM79XR_3()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }
  
  private table_versions_tmpFFVM79XR_3(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
