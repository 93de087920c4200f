/*
 * Two-argument closure that picks one of two inner functions by the current value of
 * *PRINT-ESCAPE*. Either way it builds a new closure over the first two of its own bindings. When
 * *PRINT-ESCAPE* is non-NIL, the closure made from ptree_tmpP1QVPN7W_3.LFUN35964 is called with no
 * arguments; otherwise the closure made from ptree_tmpP1QVPN7W_7 receives both arguments.
 */
package org.jallelix.lisp;

public final class ptree_tmpP1QVPN7W_6 extends CompiledClosure
{
  // Variables.
  static final LispObject INNER_FN = new ptree_tmpP1QVPN7W_7();
  static final Symbol SYM_PRINT_ESCAPE = Symbol.PRINT_ESCAPE;

  // Arity.
  public ptree_tmpP1QVPN7W_6()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0], false, false,
                                   null));
  }

  private ptree_tmpP1QVPN7W_6(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  public final LispObject execute(LispObject arg1, LispObject arg2)
  {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    // Reads the value of *PRINT-ESCAPE* as seen by this thread, so a dynamic binding around the
    // call decides the branch.
    if (SYM_PRINT_ESCAPE.symbolValue(thread) != Lisp.NIL)
      {
        CompiledClosure closure
          = (CompiledClosure) ptree_tmpP1QVPN7W_3.LFUN35964;
        ClosureBinding[] bindings = new ClosureBinding[2];
        // The array copy moves references, so the new closure shares the same two ClosureBinding
        // objects with this one and sees later changes to their values.
        System.arraycopy(ctx, 0, bindings, 0, 2);
        closure = (CompiledClosure) Lisp.makeCompiledClosure(closure, bindings);
        return closure.execute();
      }
    else
      {
        CompiledClosure closure = (CompiledClosure) INNER_FN;
        ClosureBinding[] bindings = new ClosureBinding[2];
        System.arraycopy(ctx, 0, bindings, 0, 2);
        closure = (CompiledClosure) Lisp.makeCompiledClosure(closure, bindings);
        return thread.execute(closure, arg1, arg2);
      }
  }

}
