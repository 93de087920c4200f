/*
 * Defines M-V-B-FORM as a reader function. execute asks MAKE-STRUCTURE-READER for a reader of slot
 * 0 of M-V-B-NODE, installs it with %SET-SYMBOL-FUNCTION, and returns that call's result.
 */
package org.jallelix.lisp;

// Installs the M-V-B-FORM slot reader
public final class jvm_655 extends CompiledPrimitive {
  /**
   * Must agree with the slot that the M-V-B-FORM source transform reads and that its setf
   * transform writes.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[0];
  private static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage(
    "MAKE-STRUCTURE-READER", "SYSTEM"
  );
  private static final Symbol M_V_B_NODE = Lisp.internInPackage(
    "M-V-B-NODE", "JVM"
  );
  private static final Symbol M_V_B_FORM = Lisp.internInPackage(
    "M-V-B-FORM", "JVM"
  );
  private static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage(
    "%SET-SYMBOL-FUNCTION", "SYSTEM"
  );
    
  public jvm_655() {
    super(Lisp.NIL, Lisp.NIL);
  }
    
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, M_V_B_NODE);
    // Clears the values left by building the reader before the install call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, M_V_B_FORM, reader);
  }
}
