/*
 * Registers the jvm_629 transform under the LABELS-CHILDREN symbol through SET-SOURCE-TRANSFORM.
 * execute returns whatever that registration call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for LABELS-CHILDREN.
public final class jvm_628 extends CompiledPrimitive {
  public jvm_628() {
    super(NIL, NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM_SYM = internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");

  static final Symbol LABELS_CHILDREN_SYM = internInPackage("LABELS-CHILDREN","JVM");

  /**
   * A single transform instance, created when this class initializes and passed on every call to
   * execute.
   */
  static final LispObject LABELS_CHILDREN_READER_TRANSFORM = new jvm_629();

  @Override
  public final LispObject execute(){
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYM,
                                              LABELS_CHILDREN_SYM,
                                              LABELS_CHILDREN_READER_TRANSFORM);
  }
}
