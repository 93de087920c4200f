/*
 * Builds a dirent editor whose test matches dirents by EQUALP on slot 3 against NAME. It closes
 * EqualpHashClosure over NAME and passes that closure, together with the modify function, to
 * MAKE-DIRENT-EDITOR.
 */
package org.jallelix.lisp;

public final class MakeDirentEditor2 extends CompiledPrimitive 
{     
  static final Symbol MAKE_DIRENT_EDITOR = Lisp.internInPackage("MAKE-DIRENT-EDITOR", "FCFS");
  /**
   * Shared template; each call gets a fresh binding array, so names from different calls never
   * mix.
   */
  static final LispObject EDITOR_FN = new EqualpHashClosure();
  public final LispObject execute(LispObject name, LispObject newhash) { 
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] clobs = new ClosureBinding[1];
    clobs[0] = new ClosureBinding(name);
    Symbol makedirenteditor = MAKE_DIRENT_EDITOR;
    // Called through the symbol, so the current definition of MAKE-DIRENT-EDITOR is used.
    return thread.execute(makedirenteditor, 
                          Lisp.makeCompiledClosure(((CompiledClosure) EDITOR_FN), clobs),
                          newhash);
  }

  public MakeDirentEditor2() {
    super(Lisp.internInPackage("MAKE-DIRENT-EDITOR2","FCFS"),
          Lisp.readObjectFromString("(NAME MODIFYFN)"));
  }  

}
