/*
 * Registers the jvm_121 expansion as the source transform for the (SETF COMPILAND-CHILDREN)
 * function name via SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_120 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
      internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_COMPILAND_CHILDREN =
      readObjectFromString("(SETF COMPILAND-CHILDREN)");

  /**
   * A single instance is created at class initialization, so repeated calls register the same
   * object.
   */
  static final LispObject CHILDREN_WRITER_TRANSFORM =
      new jvm_121();

  public jvm_120()
  {
    super(NIL, NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // ### set-source-transform
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_COMPILAND_CHILDREN,
                          CHILDREN_WRITER_TRANSFORM);

  }
}
