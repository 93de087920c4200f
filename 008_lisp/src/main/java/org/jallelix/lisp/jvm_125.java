/*
 * Registers an instance of jvm_126 as the source transform for the (SETF COMPILAND-BLOCKS)
 * function name via SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_125 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
      internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_COMPILAND_BLOCKS =
      readObjectFromString("(SETF COMPILAND-BLOCKS)");

  /**
   * Built once at class initialization and reused by every execute call.
   */
  static final LispObject BLOCKS_WRITER_TRANSFORM =
      new jvm_126();

  public jvm_125()
  {
    super(NIL, NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // ### set-source-transform
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_COMPILAND_BLOCKS,
                          BLOCKS_WRITER_TRANSFORM);

  }
}
