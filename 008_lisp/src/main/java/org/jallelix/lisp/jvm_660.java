/*
 * Defines M-V-B-CHILDREN as a reader function. execute builds a reader of slot 1 of M-V-B-NODE
 * with MAKE-STRUCTURE-READER and installs it with %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

// Installs the M-V-B-CHILDREN slot reader
public final class jvm_660 extends CompiledPrimitive {
  /**
   * Slot 1 holds the value the M-V-B-NODE constructor receives as :children, second after :form.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[1];
  private static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage(
    "MAKE-STRUCTURE-READER", "SYSTEM"
  );
  private static final Symbol M_V_B_NODE = Lisp.internInPackage(
    "M-V-B-NODE", "JVM"
  );
  private static final Symbol M_V_B_CHILDREN = Lisp.internInPackage(
    "M-V-B-CHILDREN", "JVM"
  );
  private static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage(
    "%SET-SYMBOL-FUNCTION", "SYSTEM"
  );
    
  public jvm_660() {
    super(Lisp.NIL, Lisp.NIL);
  }
    
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, M_V_B_NODE);
    // Clears the values from building the reader before the install call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, M_V_B_CHILDREN, reader);
  }
}
