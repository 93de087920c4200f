/*
 * Resolves an instruction against the value in slot 1 through RESOLVE-INSTR, then writes the
 * result back into that same binding and returns it.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_116 extends CompiledClosure {
  static final Symbol RESOLVE_INSTR_SYM = Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");

  public LispObject execute(LispObject instrObj) {
      LispThread _thread = LispThread.currentThread();
      ClosureBinding[] ctx = super.ctx;
      LispObject res = RESOLVE_INSTR_SYM.execute(instrObj, ctx[1].value);
      // Clears any multiple values the call left on the thread, so only the single result is seen.
      _thread._values = null;
      ctx[1].value = res;
      return res;
  }

  public closure_tmpAQT4RJT8_116() {
      this(new ArgumentListProcessor(null, 1,
                                     new ArgumentListProcessor.OptionalParam[0],
                                     new ArgumentListProcessor.KeywordParam[0],
                                     false, false, null));
  }

  private closure_tmpAQT4RJT8_116(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
  }

}
