/*
 * Registers the jvm_124 expansion as the source transform for COMPILAND-BLOCKS through
 * SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_123 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
      internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol COMPILAND_BLOCKS =
      internInPackage("COMPILAND-BLOCKS", "JVM");

  /**
   * Created once at class initialization, and every execute call passes this same instance.
   */
  static final LispObject BLOCKS_READER_TRANSFORM =
      new jvm_124();

  public jvm_123()
  {
    super(NIL, NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // ### set-source-transform
    return thread.execute(SET_SOURCE_TRANSFORM,
                          COMPILAND_BLOCKS,
                          BLOCKS_READER_TRANSFORM);

  }
}
