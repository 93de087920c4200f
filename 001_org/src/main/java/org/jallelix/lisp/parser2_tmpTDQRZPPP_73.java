/*
 * Two-argument closure that runs PR-STRIPPED on the form and pushes the result onto the list in
 * closure binding 2. It also pushes the item onto the list in binding 3, then returns a
 * one-element list holding the form.
 */
package org.jallelix.lisp;

/**
 * Closure for collecting PR-STRIPPED'ed nodes and their corresponding items.
 */
public final class parser2_tmpTDQRZPPP_73 extends CompiledClosure
{
  final static Symbol PR_STRIPPED_SYM = Lisp.internInPackage("PR-STRIPPED", "FCDB");

  public final LispObject execute (LispObject form, LispObject item)
  {
    LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    LispObject stripped = thread.execute(PR_STRIPPED_SYM, form);
    LispObject oldValue = ctx[2].value;
    // Clears any extra values left by PR-STRIPPED so they do not reach the caller of this closure.
    thread.clearValues();
    Cons itemsResult = new Cons(stripped, oldValue);
    // Binding objects are shared with the closure's creator, so these pushes are visible there.
    ctx[2].value = itemsResult;
    itemsResult = new Cons(item, ctx[3].value);
    ctx[3].value = itemsResult;
    return new Cons(form);
  }

  public parser2_tmpTDQRZPPP_73()
  {
      this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private parser2_tmpTDQRZPPP_73(ArgumentListProcessor processor)
  {
      super(processor);
      processor.setFunction(this);
  }

}
