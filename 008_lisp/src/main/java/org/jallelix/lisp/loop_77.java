/*
 * Registers a single loop_78 instance, created when this class loads, as the source transform for
 * LOOP-UNIVERSE-ANSI through SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class loop_77 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol LOOP_UNIVERSE_ANSI = Lisp.internInPackage("LOOP-UNIVERSE-ANSI", "LOOP");

  static final LispObject TRANSFORM = new loop_78();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,LOOP_UNIVERSE_ANSI,
                                              TRANSFORM);
  }

  public loop_77()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
