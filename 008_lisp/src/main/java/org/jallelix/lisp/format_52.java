/*
 * Registers the format_53 transform object as the source transform of FORMAT-DIRECTIVE-ATSIGNP,
 * returning the result of the one SET-SOURCE-TRANSFORM call.
 */
package org.jallelix.lisp;

/** Setup of the source transform for FORMAT-DIRECTIVE-ATSIGNP. */
public final class format_52 extends CompiledPrimitive
{
  public format_52()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          FORMAT_DIRECTIVE_ATSIGNP,
                          TRANSFORM);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol FORMAT_DIRECTIVE_ATSIGNP =
    Lisp.internInPackage("FORMAT-DIRECTIVE-ATSIGNP", "FORMAT");

  /**
   * Built once when the class initialises, so each call registers the same object.
   */
  static final LispObject TRANSFORM = new format_53();
}
