/*
 * Creates a reader for slot 3 of LABELS-NODE through MAKE-STRUCTURE-READER, then installs it as
 * the function of LABELS-ENVIRONMENT-REGISTER with %SET-SYMBOL-FUNCTION. The reader must be built
 * before it is installed, and execute returns the installing call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs LABELS-ENVIRONMENT-REGISTER as the reader of slot 3 of a LABELS-NODE.
public final class jvm_637 extends CompiledPrimitive {
  public jvm_637() {
    super(NIL, NIL);
  }

  static final Symbol SET_SYMBOL_FUNCTION_SYM = internInPackage("%SET-SYMBOL-FUNCTION","SYSTEM");

  static final Symbol LABELS_ENVIRONMENT_REGISTER_SYM = internInPackage("LABELS-ENVIRONMENT-REGISTER","JVM");

  static final Symbol MAKE_STRUCTURE_READER_SYM = internInPackage("MAKE-STRUCTURE-READER","SYSTEM");

  /**
   * Slot index handed to MAKE-STRUCTURE-READER, so the installed function reads slot 3.
   */
  static final LispInteger THREE = Fixnum.constants[3];

  static final Symbol LABELS_NODE_SYM = internInPackage("LABELS-NODE","JVM");

  @Override
  public final LispObject execute(){
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYM,
                                             THREE,LABELS_NODE_SYM);
    // Resets thread._values after building the reader, before the installation call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYM,
                          LABELS_ENVIRONMENT_REGISTER_SYM,
                          reader);
  }
}
