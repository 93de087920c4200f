/*
 * Registers the jvm_116 expansion as the source transform for the (SETF COMPILAND-PARENT) function
 * name by calling SYSTEM::SET-SOURCE-TRANSFORM from the no-argument execute.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_115 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
      internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_COMPILAND_PARENT =
      readObjectFromString("(SETF COMPILAND-PARENT)");

  /**
   * Created once when the class initializes, so every execute call registers this same instance.
   */
  static final LispObject COMPILAND_PARENT_WRITER_TRANSFORM =
      new jvm_116();

  public jvm_115()
  {
    super(NIL, NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // ### set-source-transform
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_COMPILAND_PARENT,
                          COMPILAND_PARENT_WRITER_TRANSFORM);

  }
}
