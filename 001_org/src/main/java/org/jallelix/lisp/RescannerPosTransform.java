/*
 * Registers RescannerPosTransformFunction as the source transform of RE-SCANNER-POS through
 * SET-SOURCE-TRANSFORM. The symbol and the transform instance are created once in the static
 * initializer, so every call to execute registers the same object.
 */
package org.jallelix.lisp;

public final class RescannerPosTransform extends CompiledPrimitive
{

  // ### RE-SCANNER-POS
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol RE_SCANNER_POS;

  static final LispObject TRANSFORM_FUNCTION;

  static
    {
      RE_SCANNER_POS =
        Lisp.internInPackage("RE-SCANNER-POS", "LISPBUILDER-REGEX");
      TRANSFORM_FUNCTION = new RescannerPosTransformFunction();
    }

  public RescannerPosTransform()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          RE_SCANNER_POS,
                          TRANSFORM_FUNCTION);
  }
}
