/*
 * Turns a version tree of the form (label child ...) into a list of leaf-to-root label paths,
 * walking it depth-first without recursion. The worklist holds pending subtrees, with a marker
 * entry queued after each inner node's children, and parents is a stack of the labels above the
 * current node.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_29 extends CompiledPrimitive {
  static final Symbol MARKER_SYMBOL = Lisp.internInPackage("*MARKER5*", "FCDB");
  static final Symbol APPEND_FN = Symbol.APPEND;
  
  public versions_tmp5YQ1YEH2_29() {
    super(Lisp.internInPackage("INVERT-TREE", "FCDB"),
          Lisp.readObjectFromString("(VERSIONS)"));
  }
  
  @Override
  public final LispObject execute(LispObject versions) {
    LispThread thread = LispThread.currentThread();
    LispObject worklist = new Cons(versions);
    LispObject result = Lisp.NIL;
    LispObject parents = Lisp.NIL;
      if (Lisp.interrupted) {
          Lisp.handleInterrupt();
      }
    while(worklist != Lisp.NIL) {
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
      LispObject version = worklist.car();
      worklist = worklist.cdr();
      // An atomic child such as 3 is handled as the leaf (3).
      if (!(version instanceof Cons)) {
        version = new Cons(version);
      }
      if (MARKER_SYMBOL.symbolValue(thread).eql(version)) {
        parents = parents.cdr();
      } else {
        if (version.cdr() == Lisp.NIL) {
          // With parents (2 1), the leaf (3) adds (3 2 1); for (1 (2 (3) (4)) (5)) the test
          // expects (3 2 1), (4 2 1) and (5 1).
          result = new Cons(new Cons(version.car(), parents), result);
        } else {
          // The marker pops this parent again once its children are done
          worklist = (LispObject)new Cons(MARKER_SYMBOL.symbolValue(thread), worklist);
          parents = (LispObject)new Cons(version.car(), parents);
          worklist = (LispObject)thread.execute(APPEND_FN,
                                                version.cdr(),
                                                worklist);
        }
      }
    }
    thread._values = null;
    // Paths were pushed front-first, so reversing restores left-to-right leaf order.
    return (LispObject)result.nreverse();
  }
  
}
