/*
 * Registers a format_30 instance as the source transform for (SETF FORMAT-DIRECTIVE-STRING)
 * through SET-SOURCE-TRANSFORM. The transformer is built once when the class initializes and is
 * reused on every call.
 */
package org.jallelix.lisp;

public final class format_29 extends CompiledPrimitive
{
  final static LispObject setfFunction;
  final static LispObject SETF_FORMAT_DIRECTIVE_STRING;

  static
  {
    SETF_FORMAT_DIRECTIVE_STRING = Lisp.readObjectFromString("(SETF FORMAT-DIRECTIVE-STRING)");
    setfFunction = new format_30(); 
  }

  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_FORMAT_DIRECTIVE_STRING, setfFunction);
  }


  public format_29()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
