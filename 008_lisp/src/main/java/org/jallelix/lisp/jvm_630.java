/*
 * Registers the jvm_631 transform under the two-element name (SETF LABELS-CHILDREN) through
 * SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for (SETF LABELS-CHILDREN).
public final class jvm_630 extends CompiledPrimitive {
  public jvm_630() {
    super(NIL, NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM_SYM = internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");

  static final LispObject SETF_LABELS_CHILDREN = readObjectFromString("(SETF LABELS-CHILDREN)");

  /**
   * Created once at class initialization and handed to SET-SOURCE-TRANSFORM on every call.
   */
  static final LispObject LABELS_CHILDREN_SETF_TRANSFORM = new jvm_631();

  @Override
  public final LispObject execute(){
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYM, SETF_LABELS_CHILDREN, LABELS_CHILDREN_SETF_TRANSFORM);
  }
}
