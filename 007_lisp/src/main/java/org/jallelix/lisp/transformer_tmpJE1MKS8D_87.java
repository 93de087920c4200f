/*
 * CONSTRAINT-COLUMN-NAMES runs TRANSFORM-1 over COLS with a transformer_tmpJE1MKS8D_88 closure
 * that pushes each column name onto one binding, and returns the names in encounter order.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_87 extends CompiledPrimitive
{
  final static LispObject COLUMN_NAME_SPEC_OBJ =
    Lisp.readObjectFromString("(COLUMN-NAME 0)");

  final static Symbol TRANSFORM_1_SYM =
    Lisp.internInPackage("TRANSFORM-1", "FCDB");

  final static LispObject COLUMN_NAME_CLOSURE_FN =
    new transformer_tmpJE1MKS8D_88();

  public final LispObject execute(final LispObject cols)
  {
  final LispThread thread = LispThread.currentThread();

  final ClosureBinding[] ctx = { new ClosureBinding(Lisp.NIL) };

  thread.execute(TRANSFORM_1_SYM,
		 cols,
		 COLUMN_NAME_SPEC_OBJ,
		 makeCompiledClosure((CompiledClosure) COLUMN_NAME_CLOSURE_FN, ctx));
  thread.clearValues();

  // Pushes leave the names last-first, so nreverse turns (B A) into (A B); with no names the
  // binding stays NIL and NIL is returned.
  return ctx[0].value.nreverse();
  }

  public transformer_tmpJE1MKS8D_87()
  {
    super(Lisp.internInPackage("CONSTRAINT-COLUMN-NAMES", "FCDB"),
	  Lisp.readObjectFromString("(COLS)"));
  }
}
