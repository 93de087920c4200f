/*
 * Registers the jvm_119 expansion as the source transform for COMPILAND-CHILDREN through
 * SYSTEM::SET-SOURCE-TRANSFORM and returns whatever that call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_118 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
      internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol COMPILAND_CHILDREN =
      internInPackage("COMPILAND-CHILDREN", "JVM");

  /**
   * A single instance, built when the class initializes, is passed on every execute call.
   */
  static final LispObject CHILDREN_READER_TRANSFORM =
      new jvm_119();

  public jvm_118()
  {
    super(NIL, NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // ### set-source-transform
    return thread.execute(SET_SOURCE_TRANSFORM,
                          COMPILAND_CHILDREN,
                          CHILDREN_READER_TRANSFORM);

  }
}
