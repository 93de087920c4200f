/*
 * Installs GotoTargetWriterSourceTransform as the source transform for the name (SETF
 * GOTO-TARGET). It calls SET-SOURCE-TRANSFORM with that list and one transform instance, which is
 * created when the class is initialised and reused on every call.
 */
package org.jallelix.lisp;

public final class GotoTargetSetfRegistration extends CompiledPrimitive
{
  // Registers the source transform for (SETF GOTO-TARGET).
  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_GOTO_TARGET,
                                              SETF_GOTO_TARGET_TRANSFORM);
  }

  public GotoTargetSetfRegistration()
  {
    super(NIL, NIL);
  }
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_GOTO_TARGET =
    readObjectFromString("(SETF GOTO-TARGET)");
  static final LispObject SETF_GOTO_TARGET_TRANSFORM =
    new GotoTargetWriterSourceTransform();
  }
