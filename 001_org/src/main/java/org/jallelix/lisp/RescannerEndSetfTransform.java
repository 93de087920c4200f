/*
 * Registers a source transform for the function name (SETF RE-SCANNER-END) through
 * SET-SOURCE-TRANSFORM. The transform object is created once in the static initializer, and
 * execute passes that same instance on every call.
 */
package org.jallelix.lisp;

public final class RescannerEndSetfTransform extends CompiledPrimitive
{
  // ### (SETF RE-SCANNER-END)
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_RE_SCANNER_END =
    Lisp.readObjectFromString("(SETF RE-SCANNER-END)");

  static final LispObject SETF_TRANSFORM_FUNCTION;

  static
    {
      SETF_TRANSFORM_FUNCTION = new RescannerEndSetfTransformFunction();
    }

  public RescannerEndSetfTransform()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_RE_SCANNER_END, SETF_TRANSFORM_FUNCTION);
  }
}
