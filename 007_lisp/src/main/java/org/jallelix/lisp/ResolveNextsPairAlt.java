/*
 * Link step for the unchecked two-way alternation, resolving slots 0 and 1 through RESOLVE-INSTR
 * with the instruction set. It writes into the binding objects, not the array, so closures built
 * over clones of the same array see the resolved values. The resolved second continuation is
 * returned.
 */
package org.jallelix.lisp;

public final class ResolveNextsPairAlt extends CompiledClosure {

  static final Symbol resolveInstrSym = 
    Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");

  
  public final LispObject execute (LispObject instrs) {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;

    ctx[0].value = resolveInstrSym.execute(instrs, ctx[0].value);
    thread.clearValues();
    ctx[1].value = resolveInstrSym.execute(instrs, ctx[1].value);
    thread.clearValues();
    return ctx[1].value;
  }
  
  public ResolveNextsPairAlt() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  // the processor has to know the function it belongs to
  private ResolveNextsPairAlt(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
}
