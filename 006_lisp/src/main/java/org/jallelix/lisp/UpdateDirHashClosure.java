/*
 * Modify function built by UpdateDir for a matched dirent. It loads the header of the captured new
 * hash and the header of the dirent's current slot 0, and takes the difference of their slot 8
 * sizes. It then stores the new hash into the dirent through DIRENT-HASH's setf and returns the
 * difference. WriteDirentClosure adds that difference to the stream header's slot 4.
 */
package org.jallelix.lisp;

public final class UpdateDirHashClosure extends CompiledClosure
{ 
  static final Symbol LOAD_HEADER_FN = Lisp.internInPackage("LOAD-HEADER", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
  static final Symbol DIRENT_HASH_SETF = Lisp.internInPackage("DIRENT-HASH", "FCFS");

  public final LispObject execute(LispObject dirent){
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    LispObject _header = thread.execute(LOAD_HEADER_FN, ctx[0].value);
    thread._values = null;
    thread.execute(REQUIRE_TYPE, _header, HEADER);
    LispObject newsize = _header.getSlotValue(8);
    Symbol loadheader = LOAD_HEADER_FN;
    thread.execute(REQUIRE_TYPE, dirent, DIRENT);
    // The old size is read before the setf below modifies the dirent.
    LispObject oldheader = thread.execute(loadheader, dirent.getSlotValue_0());
    thread._values = null;
    thread.execute(REQUIRE_TYPE, oldheader, HEADER);
    // New size 300 and old size 120 give 180; a smaller new tree gives a negative change.
    LispObject sizediff = newsize.subtract(oldheader.getSlotValue(8));
    LispObject newhash = ctx[0].value;
    // Mutates the dirent it is given; inside WriteDirentClosure that dirent is the copy, not the
    // original.
    thread.execute(DIRENT_HASH_SETF.getSymbolSetfFunctionOrDie(), newhash, dirent);
    thread._values = null;
    return sizediff;
  }

  public UpdateDirHashClosure() {
    this(new ArgumentListProcessor(null,
                                   1,
                                   new ArgumentListProcessor.OptionalParam[] {},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false,
                                   false,
                                   null));
  }

  private UpdateDirHashClosure(ArgumentListProcessor _alp) {
    super(_alp);
    _alp.setFunction(this);
  }  
}
