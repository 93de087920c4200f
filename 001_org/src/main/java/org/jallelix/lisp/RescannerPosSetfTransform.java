/*
 * Registers RescannerPosSetfTransformFunction as the source transform for (SETF RE-SCANNER-POS)
 * through SET-SOURCE-TRANSFORM. The transform is built once in the static initializer, and the
 * same instance is passed on every execute call.
 */
package org.jallelix.lisp;

public final class RescannerPosSetfTransform extends CompiledPrimitive
{

  // ### (SETF RE-SCANNER-POS)
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_RE_SCANNER_POS =
    Lisp.readObjectFromString("(SETF RE-SCANNER-POS)");

  static final LispObject SETF_TRANSFORM_FUNCTION;

  static
    {
      SETF_TRANSFORM_FUNCTION = new RescannerPosSetfTransformFunction();
    }

  public RescannerPosSetfTransform()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_RE_SCANNER_POS, SETF_TRANSFORM_FUNCTION);
  }
}
