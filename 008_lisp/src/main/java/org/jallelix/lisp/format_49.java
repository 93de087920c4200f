/*
 * Registers the format_50 transform object as the source transform for the list name (SETF
 * FORMAT-DIRECTIVE-COLONP), the writer counterpart of format_47. It returns the result of the
 * single SET-SOURCE-TRANSFORM call.
 */
package org.jallelix.lisp;

/** Setup of the source transform for (SETF FORMAT-DIRECTIVE-COLONP). */
public final class format_49 extends CompiledPrimitive
{
  public format_49()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_FORMAT_DIRECTIVE_COLONP,
                          TRANSFORM);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * A list rather than a symbol, read from text once at class initialisation.
   */
  static final LispObject SETF_FORMAT_DIRECTIVE_COLONP = Lisp.readObjectFromString("(SETF FORMAT-DIRECTIVE-COLONP)");

  static final LispObject TRANSFORM = new format_50();
}
