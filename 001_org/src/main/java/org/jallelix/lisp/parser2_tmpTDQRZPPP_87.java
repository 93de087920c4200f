/*
 * CAPTURE-COLUMN-UNIQUES runs TRANSFORM-1 over the tree with the (COLUMN-DEFINITION 0) pattern and
 * closure parser2_tmpTDQRZPPP_88, which accumulates entries in binding 0 starting from NIL.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_87 extends CompiledPrimitive
{

  final static Symbol TRANSFORM_1_SYM = Lisp.internInPackage("TRANSFORM-1", "FCDB");

  final static LispObject COLUMN_DEF_SPEC = Lisp.readObjectFromString("(COLUMN-DEFINITION 0)");

  final static LispObject COLUMN_DEF_CLOSURE = new parser2_tmpTDQRZPPP_88();
  

  // returns the transformed tree and the collected entries as two values
  public final LispObject execute (LispObject tree)
  {
    LispThread thread = LispThread.currentThread();
    // collect column definitions
    ClosureBinding[] ctx = {new ClosureBinding(null), new ClosureBinding(null)};
    // initialize result list
    ctx[0] = new ClosureBinding(Lisp.NIL);
    ClosureBinding[] binds = new ClosureBinding[2];
    // The binding objects themselves are shared, so entries pushed by the callback are read back
    // from ctx[0] afterwards.
    System.arraycopy(ctx, 0, binds, 0, 2);
    LispObject tree1 = thread.execute(TRANSFORM_1_SYM, tree, COLUMN_DEF_SPEC, 
                               Lisp.makeCompiledClosure((CompiledClosure)COLUMN_DEF_CLOSURE, binds));

    // Reversing puts entries in the order the callback pushed them, first match first; the result
    // is NIL when nothing matched.
    LispObject tableUniques = ctx[0].value.nreverse();
    thread.clearValues();

    // The transformed tree is the primary value. Both values stay on the thread for callers such
    // as TRANSFORM-CREATE-TABLE-CONSTRAINTS that read them with a multiple-value call.
    return thread.setValues(tree1, tableUniques);
  }

  public parser2_tmpTDQRZPPP_87()
    {
      super(Lisp.internInPackage("CAPTURE-COLUMN-UNIQUES", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
}
