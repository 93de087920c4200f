/*
 * Registers the jvm_634 transform for the LABELS-COMPILAND symbol with SET-SOURCE-TRANSFORM,
 * returning whatever that call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for LABELS-COMPILAND.
public final class jvm_633 extends CompiledPrimitive {
  public jvm_633() {
    super(NIL, NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM_SYM = internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");

  static final Symbol LABELS_COMPILAND_SYM = internInPackage("LABELS-COMPILAND","JVM");

  /**
   * Built once when this class initializes, so each execute call registers the same object.
   */
  static final LispObject LABELS_COMPILAND_READER_TRANSFORM = new jvm_634();

  @Override
  public final LispObject execute(){
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYM, LABELS_COMPILAND_SYM, LABELS_COMPILAND_READER_TRANSFORM);
  }
}
