/*
 * Registers a format_33 instance, created once at class initialization, as the source transform
 * for FORMAT-DIRECTIVE-START, so calls to that reader can be rewritten into a typed slot access.
 */
package org.jallelix.lisp;

public final class format_32 extends CompiledPrimitive
{
  final static LispObject setter;
  final static Symbol FORMAT_DIRECTIVE_START;

  static
  {
    FORMAT_DIRECTIVE_START = Lisp.internInPackage("FORMAT-DIRECTIVE-START", "FORMAT");
    setter = new format_33(); 
  }

  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, FORMAT_DIRECTIVE_START, setter);
  }


  public format_32()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
