/*
 * TRANSFORM-CREATE-TABLE-CONSTRAINTS passes the tree through EXTEND-TABLE-UNIQUES and then
 * CAPTURE-COLUMN-UNIQUES, which returns a transformed tree and a collected list as two values.
 * Both values go to ADD-TABLE-UNIQUES, and its primary result is returned wrapped in a one-element
 * list.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_86 extends CompiledPrimitive
{
  final static Symbol EXTEND_TABLE_UNIQUES_SYM = Lisp.internInPackage("EXTEND-TABLE-UNIQUES", "FCDB");

  final static Symbol CAPTURE_COLUMN_UNIQUES_SYM = Lisp.internInPackage("CAPTURE-COLUMN-UNIQUES", "FCDB");

  final static Symbol ADD_TABLE_UNIQUES_SYM = Lisp.internInPackage("ADD-TABLE-UNIQUES", "FCDB");

  public final LispObject execute (LispObject tree)
  {
      LispThread thread = LispThread.currentThread();

      // Looked up first, so an undefined ADD-TABLE-UNIQUES signals before either earlier step
      // runs.
      LispObject addUniques = ADD_TABLE_UNIQUES_SYM.getSymbolFunctionOrDie();
      Symbol captureColumnUniques = CAPTURE_COLUMN_UNIQUES_SYM;
      Symbol extendTableUniques = EXTEND_TABLE_UNIQUES_SYM;
      LispObject extendTableUniques1 = thread.execute(extendTableUniques, tree);
      // Clears values from EXTEND-TABLE-UNIQUES so only CAPTURE-COLUMN-UNIQUES' values are seen
      // below.
      thread.clearValues();
      // Values are deliberately not cleared here: the multiple-value call reads the values this
      // call left on the thread.
      LispObject captureColumnUniques1 = thread.execute(captureColumnUniques, extendTableUniques1);

      // pass all values of CAPTURE-COLUMN-UNIQUES on to ADD-TABLE-UNIQUES
      LispObject callWithMultVals = Lisp.multipleValueCall1(captureColumnUniques1,addUniques,thread);
      thread.clearValues();

      return new Cons(callWithMultVals);
  }

  public parser2_tmpTDQRZPPP_86()
  {
      super(Lisp.internInPackage("TRANSFORM-CREATE-TABLE-CONSTRAINTS", "FCDB"), Lisp.readObjectFromString("(TREE)"));
  }

}
