/*
 * Registers RescannerModeTransformFunction as the source transform of RE-SCANNER-MODE through
 * SET-SOURCE-TRANSFORM. The symbol and the transform instance are created once in the static
 * initializer, so repeated execute calls register the same object.
 */
package org.jallelix.lisp;

public final class RescannerModeTransform extends CompiledPrimitive
{

  // ### RE-SCANNER-MODE
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol RE_SCANNER_MODE;

  static final LispObject TRANSFORM_FUNCTION;

  static
    {
      RE_SCANNER_MODE =
        Lisp.internInPackage("RE-SCANNER-MODE", "LISPBUILDER-REGEX");
      TRANSFORM_FUNCTION = new RescannerModeTransformFunction();
    }

  public RescannerModeTransform()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          RE_SCANNER_MODE,
                          TRANSFORM_FUNCTION);
  }
}
