/*
 * Builds metadata bytes for DIRP with MAKE-F-META, then passes them with the IDENTITY function to
 * CALL-WITH-FC-OUTPUT-STREAM and returns that call's result.
 */
package org.jallelix.lisp;

public final class MakeEmptyFileReal extends CompiledPrimitive
{ 
  static final Symbol CALL_WITH_FC_OUTPUT_STREAM = Lisp.internInPackage("CALL-WITH-FC-OUTPUT-STREAM", "FCFS");
  static final Symbol MAKE_F_META = Lisp.internInPackage("MAKE-F-META", "FCFS");
  /**
   * Resolved once when the class loads, so a later redefinition of IDENTITY is not seen here.
   */
  static LispObject IDENTITY_FN = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();

  public final LispObject execute(LispObject dirp){
    final LispThread thread = LispThread.currentThread();
    Symbol makembsream = CALL_WITH_FC_OUTPUT_STREAM;
    LispObject identity = IDENTITY_FN;
    LispObject bytes = thread.execute(MAKE_F_META, dirp);
    thread._values = null;
    return thread.execute(makembsream, identity, bytes);
  }  

  public MakeEmptyFileReal() {    
    super(Lisp.internInPackage("MAKE-EMPTY-FILE-REAL", "FCFS"),
          Lisp.readObjectFromString("(DIRP)"));
  }  

}
