/*
 * Registers a single loop_83 instance, created when this class loads, as the source transform for
 * LOOP-UNIVERSE-IMPLICIT-FOR-REQUIRED through SET-SOURCE-TRANSFORM, and returns that call's
 * result.
 */
package org.jallelix.lisp;

public final class loop_82 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol LOOP_UNIVERSE_IMPLICIT_FOR_REQUIRED =
    Lisp.internInPackage("LOOP-UNIVERSE-IMPLICIT-FOR-REQUIRED", "LOOP");

  static final LispObject TRANSFORM = new loop_83();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              LOOP_UNIVERSE_IMPLICIT_FOR_REQUIRED,
                                              TRANSFORM);
  }

  public loop_82()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
