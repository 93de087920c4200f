/*
 * TRANSFORM-CREATE-TABLE-CONSTRAINTS pipes TREE through EXTEND-TABLE-UNIQUES and then
 * CAPTURE-COLUMN-UNIQUES. It hands every value of the second step to ADD-TABLE-UNIQUES and wraps
 * that result in a one-element list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_89 extends CompiledPrimitive
{
  final static Symbol ADD_TABLE_UNIQUES_SYM =
    Lisp.internInPackage("ADD-TABLE-UNIQUES", "FCDB");

  final static Symbol CAPTURE_COLUMN_UNIQUES_SYM =
    Lisp.internInPackage("CAPTURE-COLUMN-UNIQUES", "FCDB");

  final static Symbol EXTEND_TABLE_UNIQUES_SYM =
    Lisp.internInPackage("EXTEND-TABLE-UNIQUES", "FCDB");

  public final LispObject execute(LispObject tree)
  {
    final LispThread thread = LispThread.currentThread();
    // This lookup happens before any step runs, so an undefined ADD-TABLE-UNIQUES signals before
    // the tree is touched.
    final LispObject addTableUniquesFn = ADD_TABLE_UNIQUES_SYM.getSymbolFunctionOrDie();

    LispObject capturedUniques = CAPTURE_COLUMN_UNIQUES_SYM;

    // Extending runs first, so only unique constraints already in the tree get VERSION_ added
    // here; those captured from columns are built already ending in VERSION_.
    LispObject extendedTree = thread.execute(EXTEND_TABLE_UNIQUES_SYM, tree);
    thread.clearValues();

    // all values returned by capture-column-uniques are passed on to add-table-uniques
    final Cons result = new Cons(multipleValueCall1(thread.execute(capturedUniques, extendedTree), addTableUniquesFn, thread));
    thread.clearValues();
    return result;
  }

  public transformer_tmpJE1MKS8D_89()
  {
    super(Lisp.internInPackage("TRANSFORM-CREATE-TABLE-CONSTRAINTS", "FCDB"),
	  Lisp.readObjectFromString("(TREE)"));
  }
}
