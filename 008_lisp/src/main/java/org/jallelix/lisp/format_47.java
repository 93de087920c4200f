/*
 * Registers the format_48 transform object as the source transform of FORMAT-DIRECTIVE-COLONP
 * through one SET-SOURCE-TRANSFORM call, and returns that call's result.
 */
package org.jallelix.lisp;

/** Setup of the source transform for FORMAT-DIRECTIVE-COLONP. */
public final class format_47 extends CompiledPrimitive
{
  public format_47()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          FORMAT_DIRECTIVE_COLONP,
                          TRANSFORM);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol FORMAT_DIRECTIVE_COLONP =
    Lisp.internInPackage("FORMAT-DIRECTIVE-COLONP", "FORMAT");

  /**
   * Created once, at class initialisation, and shared by every execute() call.
   */
  static final LispObject TRANSFORM = new format_48();
}
