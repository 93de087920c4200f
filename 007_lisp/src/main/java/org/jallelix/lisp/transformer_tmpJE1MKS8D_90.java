/*
 * CAPTURE-COLUMN-UNIQUES runs TRANSFORM-1 over TREE with a transformer_tmpJE1MKS8D_91 closure for
 * each column definition, collecting table constraints into binding 0. It returns two values: the
 * transformed tree and the collected constraints.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_90 extends CompiledPrimitive
{
  final static LispObject COLUMN_DEFINITION_SPEC_OBJ =
    Lisp.readObjectFromString("(COLUMN-DEFINITION 0)");

  final static Symbol TRANSFORM_1_SYM =
    Lisp.internInPackage("TRANSFORM-1", "FCDB");

  final static LispObject COLUMN_DEFINITION_CLOSURE_FN =
    new transformer_tmpJE1MKS8D_91();

  public final LispObject execute(final LispObject tree)
  {
    final LispThread thread = LispThread.currentThread();

    // slot 1 is filled in by the column definition closure
    final ClosureBinding[] ctx = { new ClosureBinding(Lisp.NIL),
				   new ClosureBinding(null) };

    final LispObject result =
      thread.execute(TRANSFORM_1_SYM,
		     tree,
		     COLUMN_DEFINITION_SPEC_OBJ,
		     makeCompiledClosure((CompiledClosure) COLUMN_DEFINITION_CLOSURE_FN, ctx));

    // Reversal restores push order; with no moved constraints this is NIL.
    final LispObject uniques = ctx[0].value.nreverse();

    // setValues sets both values, which TRANSFORM-CREATE-TABLE-CONSTRAINTS passes on in full.
    return thread.setValues(result, uniques);
  }

  public transformer_tmpJE1MKS8D_90()
  {
    super(Lisp.internInPackage("CAPTURE-COLUMN-UNIQUES", "FCDB"),
	  Lisp.readObjectFromString("(TREE)"));
  }
}
