/*
 * Registers a single loop_80 instance, created at class load, as the source transform for the list
 * name (SETF LOOP-UNIVERSE-ANSI), and returns the result of SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class loop_79 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_LOOP_UNIVERSE_ANSI =
    Lisp.readObjectFromString("(SETF LOOP-UNIVERSE-ANSI)");

  static final LispObject TRANSFORM = new loop_80();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_LOOP_UNIVERSE_ANSI,
                                              TRANSFORM);
  }

  public loop_79()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
