/*
 * Closure run for each column definition (NAME DATA-TYPE DEFAULT CONSTRAINTS COLLATE). It runs
 * TRANSFORM-1 over CONSTRAINTS with a transformer_tmpJE1MKS8D_92 closure that can move constraints
 * into shared binding 0. It then returns the five parts as a new list, with the transformed
 * constraints in fourth place.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_91 extends CompiledClosure
{
  final static LispObject COLUMN_CONSTRAINT_SPEC_OBJ =
    Lisp.readObjectFromString("(COLUMN-CONSTRAINT-DEFINITION 0)");

  final static Symbol TRANSFORM_1_SYM =
    Lisp.internInPackage("TRANSFORM-1", "FCDB");

  final static LispObject COLUMN_CONSTRAINT_CLOSURE_FN =
    new transformer_tmpJE1MKS8D_92();

  final static Symbol LIST_SYM = Symbol.LIST;

  @Override
  public final LispObject execute(final LispObject name, final LispObject dataType, final LispObject defaultClause, LispObject constraints, final LispObject collateClause)
  {
  final LispThread thread = LispThread.currentThread();

  final ClosureBinding[] ctx = new ClosureBinding[2];
  // Binding 0 stays shared as the accumulator, while slot 1 gets a fresh binding holding this
  // column's NAME, so each column's closures see their own name without altering the caller's
  // array.
  System.arraycopy(super.ctx, 0, ctx, 0, 2);
  ctx[1] = new ClosureBinding(name);

  final LispObject result1 = thread.execute(TRANSFORM_1_SYM,
					    constraints,
					    COLUMN_CONSTRAINT_SPEC_OBJ,
					    makeCompiledClosure((CompiledClosure) COLUMN_CONSTRAINT_CLOSURE_FN, ctx));
  thread.clearValues();

  return thread.execute(LIST_SYM,
			ctx[1].value,
			dataType,
			defaultClause,
			result1,
			collateClause);
  }

  public transformer_tmpJE1MKS8D_91()
  {
    this(new ArgumentListProcessor(null, 5, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private transformer_tmpJE1MKS8D_91(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
