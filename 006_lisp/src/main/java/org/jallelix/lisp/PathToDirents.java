/*
 * Resolves a path to its chain of dirents through PATH-TO-DIRENTS1 and returns the list unchanged
 * when it holds no NIL. Otherwise it signals ERROR with the path and the slot 3 values of the
 * dirents that did resolve, in order. For the chain (root a NIL) it reports the slot 3 values of
 * root and a.
 */
package org.jallelix.lisp;

public final class PathToDirents extends CompiledPrimitive 
{ 
  static final Symbol PATH_TO_DIRENTS1 = Lisp.internInPackage("PATH-TO-DIRENTS1","FCFS");
  static final Symbol ERROR_FN = Symbol.ERROR;
  static final AbstractString FILE_NOT_FOUND_MESSAGE = new SimpleString("file-not-found: ~A. resolved (incl. root): ~A");
  static final Symbol REMOVE_FN = Symbol.REMOVE;
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT","FCFS");


  public final LispObject execute(LispObject path){
    final LispThread thread = LispThread.currentThread();   
    LispObject dirs = thread.execute(PATH_TO_DIRENTS1, path);
    thread._values = null;
    // RecPathToDirents ends the chain with NIL at the first name it cannot find, so any NIL member
    // means the lookup failed.
    if (Lisp.memql(Lisp.NIL, dirs)) {
      Symbol error = ERROR_FN;
      AbstractString file_not_found = FILE_NOT_FOUND_MESSAGE;
      // Removing the NIL markers leaves only the dirents that were found.
      LispObject unresolved = thread.execute(REMOVE_FN, Lisp.NIL, dirs);
      // collect the node paths of the resolved dirents behind a dummy head cons
      LispObject head = new Cons(Lisp.NIL);
      // tail always points at the last cons, so each append takes constant time.
      LispObject tail = head;
      while (true) {
        if (unresolved == Lisp.NIL) {
          thread._values = null;
          // head.cdr() skips the dummy cons; ERROR does not return normally, and the return
          // statement only satisfies Java.
          return thread.execute(error, file_not_found, path, head.cdr());
        } else {
          Cons last = (Cons) tail;
          LispObject dirent = unresolved.car();
          Symbol require_type = REQUIRE_TYPE;
          thread.execute(require_type, dirent, DIRENT);
          last.setCdr(tail =
                      new Cons(dirent.getSlotValue_3()));
          unresolved = unresolved.cdr();
        }
        // Checks for a pending interrupt once per loop iteration.
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
    } else
      return dirs;
  }  

  public PathToDirents() {    
    super(Lisp.internInPackage("PATH-TO-DIRENTS", "FCFS"),
          Lisp.readObjectFromString("(PATH)"));
  }  
}
