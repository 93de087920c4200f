/*
 * Installs LIMITER-ACCEPT-TASK-P in LPARALLEL.KERNEL as a reader for slot 0 of the LIMITER
 * structure. execute builds the reader through MAKE-STRUCTURE-READER and resets the thread's
 * multiple values. It then calls %SET-SYMBOL-FUNCTION with the symbol and the reader and returns
 * that call's result. The reader has to exist before it can be installed, which fixes the order of
 * the two calls.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_82 extends CompiledPrimitive {
    static final Symbol LIMITER;
    static final Symbol LIMITER_ACCEPT_TASK_P;
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL;
    static final LispInteger ACCEPT_TASK_SLOT_INDEX;
    static final Symbol SET_SYMBOL_FUNCTION;
    
  public classes_tmp1UPNPHSI_82() {
    super(Lisp.NIL, Lisp.NIL);
  }
  
  public final LispObject execute() {
      final LispThread thread = LispThread.currentThread();
      final LispObject arg1 = SET_SYMBOL_FUNCTION;
      final Symbol arg2 = LIMITER_ACCEPT_TASK_P;
      // (make-structure-reader 0 'limiter)
      final LispObject reader =
        ((LispObject)MAKE_STRUCTURE_READER_SYMBOL)
          .execute(
            ACCEPT_TASK_SLOT_INDEX, 
            LIMITER);
      // Drops the multiple values from the reader call so they do not carry over into the install
      // call.
      thread._values = null;
      // (%set-symbol-function 'limiter-accept-task-p reader)
      return arg1.execute(arg2, reader);
  }
  
  static {
    // %set-symbol-function, internalized in SYSTEM
    SET_SYMBOL_FUNCTION =
      Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    // limiter-accept-task-p, internalized in LPARALLEL.KERNEL
    LIMITER_ACCEPT_TASK_P =
      Lisp.internInPackage("LIMITER-ACCEPT-TASK-P", "LPARALLEL.KERNEL");
    // make-structure-reader, internalized in SYSTEM
    MAKE_STRUCTURE_READER_SYMBOL = 
      Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    // Index 0 is the first slot.
    ACCEPT_TASK_SLOT_INDEX = 
      Fixnum.constants[0];
    LIMITER = 
      Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
  }
}
