/*
 * Gets the labels along the path to NODE: BRANCH2 returns a list of subtrees from TREE down to
 * NODE, and the loop keeps the label (car) of each, appending through a dummy head cons so order
 * is kept.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_3 extends CompiledPrimitive {
  static final Symbol BRANCH2_FN = Lisp.internInPackage("BRANCH2", "FCDB");
  
  public versions_tmp5YQ1YEH2_3() {
    super(Lisp.internInPackage("BRANCH", "FCDB"),
          Lisp.readObjectFromString("(NODE TREE)"));
  }
  
  @Override
  public final LispObject execute(LispObject node, LispObject tree) {
    LispThread thread = LispThread.currentThread();
    LispObject branches = thread.execute(BRANCH2_FN, node, tree);
    LispObject result = new Cons(Lisp.NIL);
    LispObject cursor = result;
    thread._values = null;
    while(branches != Lisp.NIL) {
      LispObject branch0 = branches.car();
      cursor = ((Cons)cursor).cdr = (LispObject)new Cons(branch0.car());
      branches = branches.cdr();
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
    }
    thread._values = null;
    // Skips the dummy head, giving NIL when BRANCH2 returned NIL.
    return result.cdr();
  }
  
}
