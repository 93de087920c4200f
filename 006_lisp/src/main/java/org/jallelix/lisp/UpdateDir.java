/*
 * Builds an editor that matches dirents whose slot 3 is EQUALP to OLD-DIRENT's slot 3 and sets
 * their hash to NEWHASH. It passes that editor, HASH and T to DIRENT-REC and returns DIRENT-REC's
 * result.
 */
package org.jallelix.lisp;

//dirhash oldchild-dirent newhash
public final class UpdateDir extends CompiledPrimitive 
{
  static final Symbol MAKE_DIRENT_EDITOR2 = Lisp.internInPackage("MAKE-DIRENT-EDITOR2","FCFS");
  static final Symbol DIRENT_REC = Lisp.internInPackage("DIRENT-REC","FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
  static final LispObject CLOSURE_FN = new UpdateDirHashClosure();
  public final LispObject execute(LispObject hash, LispObject olddirent, LispObject newhash){    
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = new ClosureBinding[1];
    ctx[0] = new ClosureBinding(newhash);
    Symbol direnthash = DIRENT_REC;
    Symbol makedirentupdater = MAKE_DIRENT_EDITOR2;
    // The type check must run before slot 3 is read below.
    thread.execute(REQUIRE_TYPE, olddirent, DIRENT);
    // A fresh binding array per call keeps each NEWHASH separate, even though the closure template
    // is shared.
    LispObject clos = Lisp.makeCompiledClosure(((CompiledClosure) CLOSURE_FN), ctx);
    LispObject editor = thread.execute(makedirentupdater, olddirent.getSlotValue_3(), clos);
    thread._values = null;
    return thread.execute(direnthash,
                          editor,
                          hash,
                          Lisp.T);    
  }  

  public UpdateDir() {    
    super(Lisp.internInPackage("UPDATE-DIR","FCFS"),
          Lisp.readObjectFromString("(DIR-HASH OLD-DIRENT NEW-DIRENT-HASH)"));
  }  

}
