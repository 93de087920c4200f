/*
 * Registers a single loop_85 instance, created at class load, as the source transform for the list
 * name (SETF LOOP-UNIVERSE-IMPLICIT-FOR-REQUIRED), and returns the result of SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class loop_84 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_LOOP_UNIVERSE_IMPLICIT_FOR_REQUIRED =
    Lisp.readObjectFromString("(SETF LOOP-UNIVERSE-IMPLICIT-FOR-REQUIRED)");

  static final LispObject TRANSFORM = new loop_85();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_LOOP_UNIVERSE_IMPLICIT_FOR_REQUIRED,
                                              TRANSFORM);
  }

  public loop_84()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
