/*
 * Registers a pprint_62 instance as the source transform of XP::QUEUE through
 * SYSTEM::SET-SOURCE-TRANSFORM and returns the result of that call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_61 extends CompiledPrimitive
{
  final static Symbol QUEUE =
    internInPackage("QUEUE","XP");
  final static Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");

  /**
   * Made once at class initialization.
   */
  final static LispObject SOURCE_TRANSFORM = new pprint_62();

  public pprint_61()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, QUEUE,
                          SOURCE_TRANSFORM);
  }
}
