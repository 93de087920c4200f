/*
 * EXTEND-TABLE-UNIQUES runs TRANSFORM-1 over TREE and hands each unique-constraint match to the
 * transformer_tmpJE1MKS8D_95 primitive, which adds VERSION_ to its column list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_94 extends CompiledPrimitive
{
  final static LispObject UNIQUE_CONSTRAINT_SPEC_OBJ =
    Lisp.readObjectFromString("(UNIQUE-CONSTRAINT-DEFINITION 0)");

  final static Symbol TRANSFORM_1_SYM =
    Lisp.internInPackage("TRANSFORM-1", "FCDB");

  final static LispObject EXTEND_UNIQUE_CLOSURE_FN =
    new transformer_tmpJE1MKS8D_95();

  public final LispObject execute(final LispObject tree)
  {
    // The primitive captures no state, so one static instance serves every call; TRANSFORM-1's
    // values are returned as they are.
    return LispThread.currentThread().execute(TRANSFORM_1_SYM,
					      tree,
					      UNIQUE_CONSTRAINT_SPEC_OBJ,
					      EXTEND_UNIQUE_CLOSURE_FN);
  }

  public transformer_tmpJE1MKS8D_94()
  {
    super(Lisp.internInPackage("EXTEND-TABLE-UNIQUES", "FCDB"),
	  Lisp.readObjectFromString("(TREE)"));
  }
}
