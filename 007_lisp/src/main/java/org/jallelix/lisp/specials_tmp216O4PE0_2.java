/*
 * Looks up a symbol in the captured alist of symbol and anchor pairs and returns the string half
 * of the matching pair. The second argument is accepted only to fit the two-argument calling form.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class specials_tmp216O4PE0_2 extends CompiledClosure
{
  // required:     symbol
  //               a second argument that is ignored
  @Override
  public final LispObject execute(LispObject symbol, LispObject ignored)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    // ASSQ returns the first pair whose car is the symbol, so with the list built for
    // HYPERDOC-LOOKUP, SCAN gives "#scan".
    return thread.execute(ASSQ_SYMBOL, symbol, ctx[0].value).cdr();
  }
  
  public specials_tmp216O4PE0_2()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }
  
  private specials_tmp216O4PE0_2(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
  
  static final Symbol ASSQ_SYMBOL = internInPackage("ASSQ", "EXTENSIONS");
}
