/*
 * Registers a pprint_52 instance as the source transform of XP::BUFFER-PTR by calling
 * SYSTEM::SET-SOURCE-TRANSFORM, returning whatever that call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_51 extends CompiledPrimitive
{
  final static Symbol BUFFER_PTR =
    internInPackage("BUFFER-PTR","XP");
  final static Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");

  /**
   * Created once when the class initializes and shared by every call to execute.
   */
  final static LispObject SOURCE_TRANSFORM = new pprint_52();

  public pprint_51()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, BUFFER_PTR,
                          SOURCE_TRANSFORM);
  }
}
