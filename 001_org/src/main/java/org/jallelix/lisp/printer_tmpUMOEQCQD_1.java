/*
 * Builds one space-separated output from a nested tree. FLATTEN/NIL flattens the tree, REMOVE
 * drops the NIL elements, and PR-SEPARATED joins what is left. The function returns whatever
 * PR-SEPARATED returns.
 */
package org.jallelix.lisp;

// (defun print-cst (tree)
//   (pr-separated #\space
//                 (remove nil (flatten/nil tree))))
public final class printer_tmpUMOEQCQD_1 extends CompiledPrimitive
{
  static final Symbol PR_SEPARATED_FN_SYM = 
    Lisp.internInPackage("PR-SEPARATED", "FCDB");
  static final LispCharacter SPACE_CHAR = LispCharacter.getInstance(' ');
  static final Symbol REMOVE_SYM = Symbol.REMOVE;
  static final Symbol FLATTEN_NIL_SYM =
    Lisp.internInPackage("FLATTEN/NIL", "FCDB");
  public final LispObject execute(LispObject tree)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject flattened = thread.execute(FLATTEN_NIL_SYM,
                                          tree);
    // Clears any multiple values the flatten call left on the thread before the next calls run.
    // REMOVE NIL drops every element EQL to NIL, so a flattened (A NIL B) reaches PR-SEPARATED as
    // (A B).
    thread._values = null;
    return thread.execute(PR_SEPARATED_FN_SYM,
                          SPACE_CHAR,
                          thread.execute(REMOVE_SYM,
                        Lisp.NIL,
                        flattened));
  }
  
  public printer_tmpUMOEQCQD_1()
  {
    super(Lisp.internInPackage("PRINT-CST", "FCDB"),
          Lisp.readObjectFromString("(TREE)"));
  }
}
