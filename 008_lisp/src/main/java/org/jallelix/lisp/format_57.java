/*
 * Registers the format_58 transform object as the source transform of FORMAT-DIRECTIVE-PARAMS
 * through a single SET-SOURCE-TRANSFORM call, and returns its result.
 */
package org.jallelix.lisp;

/** Setup of the source transform for FORMAT-DIRECTIVE-PARAMS. */
public final class format_57 extends CompiledPrimitive
{
  public format_57()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          FORMAT_DIRECTIVE_PARAMS,
                          TRANSFORM);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol FORMAT_DIRECTIVE_PARAMS =
    Lisp.internInPackage("FORMAT-DIRECTIVE-PARAMS", "FORMAT");

  /**
   * Instantiated once at class initialisation and reused by every execute() call.
   */
  static final LispObject TRANSFORM = new format_58();
}
