/*
 * Registers a pprint_57 instance as the source transform of XP::BUFFER-OFFSET through
 * SYSTEM::SET-SOURCE-TRANSFORM and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_56 extends CompiledPrimitive
{
  final static Symbol BUFFER_OFFSET =
    internInPackage("BUFFER-OFFSET","XP");
  final static Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");

  /**
   * One instance, made at class initialization, serves every registration call.
   */
  final static LispObject SOURCE_TRANSFORM = new pprint_57();

  public pprint_56()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, BUFFER_OFFSET,
                          SOURCE_TRANSFORM);
  }
}
