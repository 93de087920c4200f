/*
 * Installs LIMITER-LOCK in LPARALLEL.KERNEL as a reader for slot 1 of the LIMITER structure. It
 * gets a reader from MAKE-STRUCTURE-READER and passes the symbol and the reader to
 * %SET-SYMBOL-FUNCTION, returning that call's result. The reader must exist before it is
 * installed, and the multiple values from the first call are cleared between the two.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_87 extends CompiledPrimitive {
    static final Symbol LIMITER_LOCK;
    static final Symbol LIMITER;
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL;
    static final Symbol SET_SYMBOL_FUNCTION;
    static final LispInteger LOCK_SLOT_INDEX;
    
  public classes_tmp1UPNPHSI_87() {
    super(Lisp.NIL, Lisp.NIL);
  }
  
  public final LispObject execute() {
      final LispThread thread = LispThread.currentThread();
      final LispObject arg1 = SET_SYMBOL_FUNCTION;
      final Symbol arg2 = LIMITER_LOCK;
      // (make-structure-reader 1 'limiter)
      final LispObject reader =
        ((LispObject)MAKE_STRUCTURE_READER_SYMBOL)
          .execute(
            LOCK_SLOT_INDEX, 
            LIMITER);
      // Clears the reader call's multiple values before the install call.
      thread._values = null;
      // (%set-symbol-function 'limiter-lock reader)
      return arg1.execute(arg2, reader);
  }
  
  static {
    // %set-symbol-function, internalized in SYSTEM
    SET_SYMBOL_FUNCTION =
      Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    // limiter-lock, internalized in LPARALLEL.KERNEL
    LIMITER_LOCK =
      Lisp.internInPackage("LIMITER-LOCK", "LPARALLEL.KERNEL");
    // make-structure-reader, internalized in SYSTEM
    MAKE_STRUCTURE_READER_SYMBOL = 
      Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    // Slot 1 is the slot right after the one that LIMITER-ACCEPT-TASK-P reads at index 0.
    LOCK_SLOT_INDEX = 
      Fixnum.constants[1];
    LIMITER = 
      Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
  }
}
