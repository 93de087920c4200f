/*
 * Registers the format_60 transform object as the source transform for the list name (SETF
 * FORMAT-DIRECTIVE-PARAMS), alongside the read transform from format_57. It returns the result of
 * the SET-SOURCE-TRANSFORM call.
 */
package org.jallelix.lisp;

/** Setup of the source transform for (SETF FORMAT-DIRECTIVE-PARAMS). */
public final class format_59 extends CompiledPrimitive
{
  public format_59()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_FORMAT_DIRECTIVE_PARAMS,
                          TRANSFORM);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * A two-element list read from text once, when the class initialises.
   */
  static final LispObject SETF_FORMAT_DIRECTIVE_PARAMS = Lisp.readObjectFromString("(SETF FORMAT-DIRECTIVE-PARAMS)");


  static final LispObject TRANSFORM = new format_60();
}
