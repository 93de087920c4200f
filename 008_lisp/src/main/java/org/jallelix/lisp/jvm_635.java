/*
 * Registers the jvm_636 transform under the name (SETF LABELS-COMPILAND) by calling
 * SET-SOURCE-TRANSFORM. The list name is read from a string once, and the call's result is
 * returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for (SETF LABELS-COMPILAND).
public final class jvm_635 extends CompiledPrimitive {
  public jvm_635() {
    super(NIL, NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM_SYM = internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");

  static final LispObject SETF_LABELS_COMPILAND = readObjectFromString("(SETF LABELS-COMPILAND)");

  /**
   * Single transform object made at class initialization and passed on every registration.
   */
  static final LispObject LABELS_COMPILAND_SETF_TRANSFORM = new jvm_636();

  @Override
  public final LispObject execute(){
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYM,
                                              SETF_LABELS_COMPILAND,
                                              LABELS_COMPILAND_SETF_TRANSFORM);
  }
}
