/*
 * Marks the dirent as deleted and returns the negated slot 8 of the header that LOAD-HEADER loads
 * from the dirent's slot 0; a slot value of 120 gives -120.
 */
package org.jallelix.lisp;

public final class DeletedDirentSize extends CompiledPrimitive 
{ 
  static final Symbol LOAD_HEADER_FN = Lisp.internInPackage("LOAD-HEADER","FCFS");
  static final Symbol DIRENT_DELETED = Lisp.internInPackage("DIRENT-DELETED", "FCFS");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol HEADER = Lisp.internInPackage("HEADER","FCFS");

  public final LispObject execute(LispObject dirent){
    final LispThread thread = LispThread.currentThread();
    // A setf function takes the new value first and the object second, so this stores T into the
    // dirent.
    thread.execute(DIRENT_DELETED.getSymbolSetfFunctionOrDie(), Lisp.T, dirent);
    // Clears leftover multiple values from the call above.
    thread._values = null;
    thread.execute(REQUIRE_TYPE, dirent, DIRENT);
    LispObject _header = thread.execute(LOAD_HEADER_FN, dirent.getSlotValue_0());
    thread._values = null;
    thread.execute(REQUIRE_TYPE, _header, HEADER);
    return _header.getSlotValue(8).negate();     
  }  

  public DeletedDirentSize() {    
    // Registered with NIL as its name and (D2) as its lambda list.
    super(Lisp.NIL,
          Lisp.readObjectFromString("(D2)"));
  }  

}
