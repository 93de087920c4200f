/*
 * Registers RescannerEndTransformFunction as the source transform of RE-SCANNER-END through
 * SET-SOURCE-TRANSFORM. The symbol and the transform instance are both set up once in the static
 * initializer, so every call to execute registers the same object.
 */
package org.jallelix.lisp;

public final class RescannerEndTransform extends CompiledPrimitive
{

  // ### RE-SCANNER-END
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol RE_SCANNER_END;

  static final LispObject TRANSFORM_FUNCTION;

  static
    {
      RE_SCANNER_END =
        Lisp.internInPackage("RE-SCANNER-END", "LISPBUILDER-REGEX");
      TRANSFORM_FUNCTION = new RescannerEndTransformFunction();
    }

  public RescannerEndTransform()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          RE_SCANNER_END,
                          TRANSFORM_FUNCTION);
  }
}
