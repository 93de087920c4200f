/*
 * Joins any number of sequences into one vector of (UNSIGNED-BYTE 8) by applying CONCATENATE to
 * the whole rest list.
 */
package org.jallelix.lisp;

// (lambda (&rest args)
//   (apply #'concatenate '(vector (unsigned-byte 8)) args))
public final class crypto1_util_tmpRBZFL0SB_11 extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject[] args)
  {
    // There are no required parameters, so slot 0 holds the entire rest list after processArgs.
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = APPLY_SYM;
    final LispObject function = ((LispObject)CONCATENATE_SYM).getSymbolFunctionOrDie();
    final LispObject byte_vector_type = BYTE_VECTOR_TYPE;
    final LispObject lastarg = args[0];

    // Example: #(1 2) and #(3) give #(1 2 3). With no arguments the result is an empty byte
    // vector. Every element must fit the element type.
    return thread.execute(symbol, function, byte_vector_type, lastarg);
  }

  static final Symbol APPLY_SYM = Symbol.APPLY;
  static final Symbol CONCATENATE_SYM = Symbol.CONCATENATE;
  static final LispObject BYTE_VECTOR_TYPE =
  Lisp.readObjectFromString("(VECTOR (UNSIGNED-BYTE 8))");

  public crypto1_util_tmpRBZFL0SB_11()
  {
    this(new ArgumentListProcessor(null, 0,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, Lisp.T));
  }

  private crypto1_util_tmpRBZFL0SB_11(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
