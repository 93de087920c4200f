/*
 * Registers the object built from macs_tmpXKR57X1B_145 as the source transform for (SETF
 * RE-SCANNER-MODE) through SET-SOURCE-TRANSFORM. That object is created once in the static
 * initializer, and the same instance is passed on every execute call.
 */
package org.jallelix.lisp;

public final class RescannerModeSetfTransform extends CompiledPrimitive
{

  // ### (SETF RE-SCANNER-MODE)
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_RE_SCANNER_MODE =
    Lisp.readObjectFromString("(SETF RE-SCANNER-MODE)");

  static final LispObject SETF_TRANSFORM_FUNCTION;

  static
    {
      SETF_TRANSFORM_FUNCTION = new macs_tmpXKR57X1B_145();
    }

  public RescannerModeSetfTransform()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_RE_SCANNER_MODE, SETF_TRANSFORM_FUNCTION);
  }
}
