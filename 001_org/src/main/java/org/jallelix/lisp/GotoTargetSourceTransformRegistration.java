/*
 * Binds GotoTargetReaderSourceTransform to the symbol GOTO-TARGET through SET-SOURCE-TRANSFORM and
 * returns that call's result. The transform instance is created once at class initialisation and
 * shared by every call.
 */
package org.jallelix.lisp;

public final class GotoTargetSourceTransformRegistration
  extends CompiledPrimitive
{
  // Registers the source transform for GOTO-TARGET.
  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              GOTO_TARGET,
                                              GOTO_TARGET_TRANSFORM);
  }

  public GotoTargetSourceTransformRegistration()
  {
    super(NIL, NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol GOTO_TARGET =
    internInPackage("GOTO-TARGET", "YACC");
  static final LispObject GOTO_TARGET_TRANSFORM =
    new GotoTargetReaderSourceTransform();
}
