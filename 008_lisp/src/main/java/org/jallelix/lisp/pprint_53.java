/*
 * Registers a pprint_54 instance under the name (SETF BUFFER-PTR) via
 * SYSTEM::SET-SOURCE-TRANSFORM, so stores through that place can be rewritten; returns the call's
 * result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_53 extends CompiledPrimitive
{
  final static Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");
  final static LispObject SETF_BUFFER_PTR_NAME =
    readObjectFromString("(SETF BUFFER-PTR)");

  /**
   * Built once at class initialization.
   */
  final static LispObject SETF_TRANSFORM = new pprint_54();

  public pprint_53()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_BUFFER_PTR_NAME,
                          SETF_TRANSFORM);
  }
}
