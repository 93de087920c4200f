/*
 * Installs a reader as the global function of FCFS CHUNK-SIZE. SYSTEM MAKE-STRUCTURE-READER builds
 * it for slot index 1 of the CHUNK structure, and %SET-SYMBOL-FUNCTION stores it on the symbol.
 * CHUNK-HASH uses slot 0 in these files, so CHUNK-SIZE reads the next slot.
 */
package org.jallelix.lisp;

public final class chunk_tmpDEDNNFIW_8 extends CompiledPrimitive 
{
  final static Symbol CHUNK_SIZE = Lisp.internInPackage("CHUNK-SIZE", "FCFS");
  final static Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  final static LispInteger ONE = Fixnum.constants[1];
  final static Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
  final static Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  public final LispObject execute ()
  {
    LispThread variableLispThread = LispThread.currentThread();

    Symbol symbolToSetFn = CHUNK_SIZE;
    LispObject setFnTo = variableLispThread.execute(MAKE_STRUCTURE_READER,ONE,CHUNK);
    // Clears the reader call's values so that only %SET-SYMBOL-FUNCTION's result is returned.
    variableLispThread._values = null;
    return variableLispThread.execute(SET_SYMBOL_FUNCTION, symbolToSetFn, setFnTo);
  }

  public chunk_tmpDEDNNFIW_8 ()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
