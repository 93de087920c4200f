/*
 * Link step for the checked two-way alternation. It replaces slots 0 and 1 with RESOLVE-INSTR
 * applied to the instruction set and the slot's current value, so later match calls use the
 * resolved forms. The resolved second continuation is returned.
 */
package org.jallelix.lisp;

public final class ResolveNextsPair extends CompiledClosure {

  public final LispObject execute (LispObject instrs) {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;

    ctx[0].value = resolveInstrSym.execute(instrs, ctx[0].value);
    thread.clearValues();
    ctx[1].value = resolveInstrSym.execute(instrs, ctx[1].value);
    thread.clearValues();
    return ctx[1].value;
  }

  static final Symbol resolveInstrSym = 
     Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");

  public ResolveNextsPair() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  // the processor has to know the function it belongs to
  private ResolveNextsPair(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
}
