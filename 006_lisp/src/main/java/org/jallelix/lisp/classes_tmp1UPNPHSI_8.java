/*
 * Installs %%%%.WORKER-INFO.CONTEXT in LPARALLEL.KERNEL as a reader for slot 1 of the WORKER-INFO
 * structure. execute first asks MAKE-STRUCTURE-READER for a reader function. It then passes the
 * symbol and that reader to %SET-SYMBOL-FUNCTION and returns whatever that call returns. Every
 * symbol is interned once, in the static block.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_8 extends CompiledPrimitive {
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL;
    static final LispInteger CONTEXT_SLOT_INDEX;
    static final Symbol WORKER_INFO;
    static final Symbol WORKER_INFO_CONTEXT;
    static final Symbol SET_SYMBOL_FUNCTION;
    
  public classes_tmp1UPNPHSI_8() {
    super(Lisp.NIL, Lisp.NIL);
  }
  
  public final LispObject execute() {
      final LispThread thread = LispThread.currentThread();
      final Symbol arg1 = SET_SYMBOL_FUNCTION;
      final Symbol arg2 = WORKER_INFO_CONTEXT;
      // (make-structure-reader 1 'worker-info)
      final LispObject reader =
        thread.execute(
          MAKE_STRUCTURE_READER_SYMBOL,
          CONTEXT_SLOT_INDEX, WORKER_INFO);
      // Clears the multiple values left on the thread by the reader call before the next call
      // runs, so leftover values are not taken as its results.
      thread._values = null;
      // (%set-symbol-function '%%%%.worker-info.context reader)
      return thread.execute(arg1, arg2, reader);
  }
  
  static {
    // %set-symbol-function, internalized in SYSTEM
    SET_SYMBOL_FUNCTION =
      Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    // %%%%.worker-info.context, internalized in LPARALLEL.KERNEL
    WORKER_INFO_CONTEXT =
      Lisp.internInPackage("%%%%.WORKER-INFO.CONTEXT", "LPARALLEL.KERNEL");
    // make-structure-reader, internalized in SYSTEM
    MAKE_STRUCTURE_READER_SYMBOL = 
      Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    // Index 1 is the second slot, counting from 0.
    CONTEXT_SLOT_INDEX = 
      Fixnum.constants[1];
    WORKER_INFO = 
      Lisp.internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");
  }
}
