/*
 * Returns slot 0 of the last dirent in a dirent path after checking that it is a DIRENT; for the
 * path (root a b) it returns slot 0 of b.
 */
package org.jallelix.lisp;

public final class LastHash extends CompiledPrimitive 
{ 
  static final Symbol LAST = Symbol.LAST;
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT","FCFS");

  public final LispObject execute(LispObject direntpath){
    final LispThread thread = LispThread.currentThread();
    // LAST returns the final cons, so car yields the last element itself.
    LispObject dirent = thread.execute(LAST, direntpath).car();
    thread.execute(REQUIRE_TYPE, dirent, DIRENT);
    return dirent.getSlotValue_0();    
  }  

  public LastHash() {    
    super(Lisp.internInPackage("LAST-HASH","FCFS"),
          Lisp.readObjectFromString("(DIRENT-PATH)"));
  }  

}
