/*
 * Installs GotoSymbolSetfWriterSourceTransform as the source transform for the function name (SETF
 * GOTO-SYMBOL). Each call to execute passes that name and one shared transform instance to
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class GotoSymbolSetfRegistration extends CompiledPrimitive
{
  // Registers the source transform for (SETF GOTO-SYMBOL).
  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_GOTO_SYMBOL,
                                              SETF_GOTO_SYMBOL_TRANSFORM);
  }

  public GotoSymbolSetfRegistration()
  {
    super(NIL, NIL);
  }
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_GOTO_SYMBOL =
    readObjectFromString("(SETF GOTO-SYMBOL)");
  static final LispObject SETF_GOTO_SYMBOL_TRANSFORM =
    new GotoSymbolSetfWriterSourceTransform();
  }
