/*
 * Starts path resolution at a root dirent. MAKE-DIRENT2 is called with the value from ROOTDIR-NAME
 * and the string "root", and RecPathToDirents then walks PATH from that dirent. The result is the
 * dirent chain beginning with this root.
 */
package org.jallelix.lisp;

public final class PathToDirents1 extends CompiledPrimitive 
{ 
  static final LispObject REC_FN = new RecPathToDirents();
  static final AbstractString ROOT_NAME = new SimpleString("root");
  static final Symbol ROOTDIR_NAME = Lisp.internInPackage("ROOTDIR-NAME",  "FCFS");
  static final Symbol MAKE_DIRENT2 = Lisp.internInPackage("MAKE-DIRENT2", "FCFS");

  public final LispObject execute(LispObject path){
    final LispThread thread = LispThread.currentThread();
    LispObject rec_fn = REC_FN;
    Symbol dirent2 = MAKE_DIRENT2;
    LispObject rootname = thread.execute(ROOTDIR_NAME);
    AbstractString root = ROOT_NAME;
    thread._values = null;
    LispObject firstDirent = thread.execute(dirent2, rootname, root);
    thread._values = null;
    // Calls the shared RecPathToDirents instance directly, not through its symbol REC.
    return rec_fn.execute(path, firstDirent);    
  }    

  public PathToDirents1() {    
    super(Lisp.internInPackage("PATH-TO-DIRENTS1", "FCFS"),
          Lisp.readObjectFromString("(PATH)"));
  }  
}
