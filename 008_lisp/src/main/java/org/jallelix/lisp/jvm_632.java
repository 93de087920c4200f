/*
 * Asks MAKE-STRUCTURE-READER for a reader of slot 2 of LABELS-NODE, then installs it as the
 * function of LABELS-COMPILAND with %SET-SYMBOL-FUNCTION. The reader is created first because it
 * is the value being installed; execute returns the installation call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs LABELS-COMPILAND as the reader of slot 2 of a LABELS-NODE.
public final class jvm_632 extends CompiledPrimitive {
  public jvm_632() {
    super(NIL, NIL);
  }

  static final Symbol SET_SYMBOL_FUNCTION_SYM = internInPackage("%SET-SYMBOL-FUNCTION","SYSTEM");

  static final Symbol LABELS_COMPILAND_SYM = internInPackage("LABELS-COMPILAND","JVM");

  static final Symbol MAKE_STRUCTURE_READER_SYM = internInPackage("MAKE-STRUCTURE-READER","SYSTEM");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol LABELS_NODE_SYM = internInPackage("LABELS-NODE","JVM");

  @Override
  public final LispObject execute(){
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYM,
                                             TWO,LABELS_NODE_SYM);
    // Resets thread._values after building the reader and before the second call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYM,
                          LABELS_COMPILAND_SYM,
                          reader);
  }
}
