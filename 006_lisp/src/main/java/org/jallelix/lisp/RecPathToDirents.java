/*
 * Recursively walks a list of names, looking each one up with FIND-DIRENT in slot 0 of the current
 * dirent, and returns the dirents visited, starting with START. If a lookup fails, the list ends
 * with NIL: for the path (a b) with b missing, the result is (start a-dirent NIL).
 */
package org.jallelix.lisp;

public final class RecPathToDirents extends CompiledPrimitive 
{ 
  static final Symbol FIND_DIRENT = Lisp.internInPackage("FIND-DIRENT","FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT","FCFS");

  public final LispObject execute(LispObject path1, LispObject start){
    final LispThread thread = LispThread.currentThread();
    // An empty path ends the chain with the current dirent alone.
    if (path1 == Lisp.NIL)
      return new Cons(start);
    else {
      Symbol find_dirent = FIND_DIRENT;
      LispObject name = path1.car();
      thread.execute(REQUIRE_TYPE, start, DIRENT);
      LispObject child =  thread.execute(find_dirent, name, start.getSlotValue_0());
      thread._values = null;
      // Recursion depth equals the number of names resolved.
      return new Cons(start,
                      child != Lisp.NIL ?
                      execute(path1.cdr(),  child) :
                      new Cons(Lisp.NIL));
    }
  }  

  public RecPathToDirents() {    
    super(Lisp.internInPackage("REC", "FCFS"),
          Lisp.readObjectFromString("(PATH1 START)"));
  }  
}
