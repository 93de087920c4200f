/*
 * Link step for the many-way alternation. Each entry of the vector in slot 1 is replaced in place
 * by RESOLVE-INSTR applied to the instruction set and that entry. The count in slot 0 bounds the
 * loop, and the call returns NIL.
 */
package org.jallelix.lisp;

public final class ResolveNextsVector extends CompiledClosure {
  public final LispObject execute (LispObject instrs) {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;

    int i,j;


    // ctx[0]: number of nexts
    // ctx[1]: vector of nexts, resolved in place

    i = 0;
    j = ctx[0].value.intValue();

    LispObject i_obj = zeroConst;

    // For a count of 2, entries 0 and 1 are resolved and the loop ends when i_obj reaches 2. A
    // count of zero or less leaves the vector untouched.
    if (j > 0) do {
      ctx[1].value.svset(i, 
	  (resolveInstrSym.execute(instrs, 
	    ctx[1].value.SVREF(i)))); 
      thread.clearValues();
      i_obj = i_obj.incr();
      i = i_obj.intValue();
    } while (i_obj.isLessThan(j));

    return NIL;
  }
  
  static final LispInteger zeroConst = Fixnum.constants[0];

  static final Symbol resolveInstrSym =
    Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");

  
  public ResolveNextsVector() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  // the processor has to know the function it belongs to
  private ResolveNextsVector(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
}
