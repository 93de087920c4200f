/*
 * Registers a pprint_7 instance as the source transform of XP::BASE-STREAM via
 * SYSTEM::SET-SOURCE-TRANSFORM, returning that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_6 extends CompiledPrimitive
{
  final static Symbol BASE_STREAM =
    internInPackage("BASE-STREAM","XP");
  final static Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");

  /**
   * Created once at class initialization and reused by every execute call.
   */
  final static LispObject SOURCE_TRANSFORM = new pprint_7();

  public pprint_6()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, BASE_STREAM,
                          SOURCE_TRANSFORM);
  }
}
