/*
 * Registers the format_55 transform object as the source transform for the list name (SETF
 * FORMAT-DIRECTIVE-ATSIGNP), pairing it with the read transform set up by format_52. It returns
 * the SET-SOURCE-TRANSFORM result.
 */
package org.jallelix.lisp;

/** Setup of the source transform for (SETF FORMAT-DIRECTIVE-ATSIGNP). */
public final class format_54 extends CompiledPrimitive
{
  public format_54()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_FORMAT_DIRECTIVE_ATSIGNP,
                          TRANSFORM);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * Read from text once at class initialisation, giving a two-element list rather than a symbol.
   */
  static final LispObject SETF_FORMAT_DIRECTIVE_ATSIGNP = Lisp.readObjectFromString("(SETF FORMAT-DIRECTIVE-ATSIGNP)");


  static final LispObject TRANSFORM = new format_55();
}
