/*
 * Registers the slash directive interpreter. The constructor caches the function bound to
 * /-FORMAT-DIRECTIVE-INTERPRETER. execute passes that function, together with the '/' character,
 * to %SET-FORMAT-DIRECTIVE-INTERPRETER.
 */
package org.jallelix.lisp;

public final class format_287 extends CompiledPrimitive
{
  static LispObject directiveInterpreter;

  public format_287()
  {
    super(Lisp.NIL, Lisp.NIL);
    // INTERPRETER_NAME is declared further down but, being static, is set at class initialization,
    // before any constructor runs.
    directiveInterpreter =
      ((Symbol)INTERPRETER_NAME) .
      getSymbolFunctionOrDie().
      resolve();
  }

  final static Symbol SET_DIRECTIVE_INTERPRETER = Lisp.internInPackage("%SET-FORMAT-DIRECTIVE-INTERPRETER", "FORMAT");

  final static LispCharacter SLASH_CHAR = LispCharacter.getInstance('/');
  final static LispObject INTERPRETER_NAME = Lisp.readObjectFromString("/-FORMAT-DIRECTIVE-INTERPRETER");

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();                   
    return thread.execute(SET_DIRECTIVE_INTERPRETER, SLASH_CHAR, directiveInterpreter);  
  }
}
