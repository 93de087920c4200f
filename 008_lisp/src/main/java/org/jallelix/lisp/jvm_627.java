/*
 * Builds a reader for slot 1 of the LABELS-NODE structure with MAKE-STRUCTURE-READER and installs
 * it as the function of LABELS-CHILDREN through %SET-SYMBOL-FUNCTION. The reader must exist before
 * it can be installed, so the two calls run in that order.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs LABELS-CHILDREN as the reader of slot 1 of a LABELS-NODE.
public final class jvm_627 extends CompiledPrimitive {
  public jvm_627() {
    super(NIL, NIL);
  }

  static final Symbol SET_SYMBOL_FUNCTION_SYM = internInPackage("%SET-SYMBOL-FUNCTION","SYSTEM");

  static final Symbol LABELS_CHILDREN_SYM = internInPackage("LABELS-CHILDREN","JVM");

  static final Symbol MAKE_STRUCTURE_READER_SYM = internInPackage("MAKE-STRUCTURE-READER","SYSTEM");

  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol LABELS_NODE_SYM = internInPackage("LABELS-NODE","JVM");

  @Override
  public final LispObject execute(){
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYM,
                                             ONE,LABELS_NODE_SYM);
    // Resets thread._values left by the reader construction before the installing call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYM,
                          LABELS_CHILDREN_SYM,
                          reader);
  }
}
