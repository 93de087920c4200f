/*
 * Installs a reader for slot 2 of CHUNK as the global function of CHUNK-DATA.
 * MAKE-STRUCTURE-READER builds the reader first, then %SET-SYMBOL-FUNCTION binds it, and the
 * result of that second call is returned.
 */
package org.jallelix.lisp;

// (%set-symbol-function 'chunk-data (make-structure-reader 2 'chunk))
public final class chunk_tmpDEDNNFIW_13 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol CHUNK_DATA = Lisp.internInPackage("CHUNK-DATA", "FCFS");
  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol CHUNK_CLASS = Lisp.internInPackage("CHUNK", "FCFS");

  @Override
  public LispObject execute()
  {
      final LispThread thread = LispThread.currentThread();
      LispObject reader = thread.execute(MAKE_STRUCTURE_READER, TWO, CHUNK_CLASS);
      // Drops any multiple values from the reader call before the binding call runs.
      thread._values = null;
      return thread.execute(SET_SYMBOL_FUNCTION, CHUNK_DATA, reader);
  }
    
    public chunk_tmpDEDNNFIW_13() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
