/*
 * Registers a pprint_59 instance under the name (SETF BUFFER-OFFSET) through
 * SYSTEM::SET-SOURCE-TRANSFORM and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_58 extends CompiledPrimitive
{
  final static Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM","SYSTEM");
  final static LispObject SETF_BUFFER_OFFSET_NAME =
    readObjectFromString("(SETF BUFFER-OFFSET)");

  /**
   * Built once at class initialization; the same object is passed on every call to execute.
   */
  final static LispObject SETF_TRANSFORM = new pprint_59();

  public pprint_58()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_BUFFER_OFFSET_NAME,
                          SETF_TRANSFORM);
  }
}
