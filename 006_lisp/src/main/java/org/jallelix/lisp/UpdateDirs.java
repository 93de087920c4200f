/*
 * Propagates a new leaf hash up a dirent path. It first recurses on the rest of the path, then
 * calls UPDATE-DIR with the current dirent's slot 0, the next dirent and the result from below. A
 * single-element path returns NEW-LEAF-HASH unchanged.
 */
package org.jallelix.lisp;

public final class UpdateDirs extends CompiledPrimitive
{ 
  static final Symbol UPDATE_DIR = Lisp.internInPackage("UPDATE-DIR","FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT","FCFS");

  public final LispObject execute(LispObject direntpath, LispObject newdirent){
    final LispThread thread = LispThread.currentThread();
    // cdr of NIL is NIL, so an empty path also returns NEWDIRENT here.
    if (direntpath.cdr() == Lisp.NIL)
      return newdirent;
    LispObject olddir = direntpath.car();
    thread.execute(REQUIRE_TYPE, olddir, DIRENT);
    // For the path (root a b), the inner call runs UPDATE-DIR on a's slot 0 with child b and the
    // leaf hash, and that result becomes the new hash for a inside root.
    return thread.execute(UPDATE_DIR,
                          olddir.getSlotValue_0(), //olddir
                          direntpath.cadr(), // oldchild
                          thread.execute(this, direntpath.cdr(), newdirent));
  }  

  public UpdateDirs() {    
    super(Lisp.internInPackage("UPDATE-DIRS", "FCFS"),
          Lisp.readObjectFromString("(DIRENT-PATH NEW-LEAF-HASH)"));
  }  

}
