/*
 * Defines B-TO-S, which turns a sequence of character codes into a string with MAP and CODE-CHAR,
 * one character per element in order.
 */
package org.jallelix.lisp;

// ### b-to-s
// (defun b-to-s (b)
//   (map 'string #'code-char b))
public final class crypto1_util_tmpRBZFL0SB_12 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject b)
  {
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = MAP_SYM;
    final Symbol result_type = STRING_SYM;
    final LispObject function = ((LispObject)CODE_CHAR_SYM).getSymbolFunctionOrDie();
    final LispObject sequence = b;
    // Example: (72 105) gives "Hi", and an empty sequence gives an empty string.
    return thread.execute(symbol, result_type, function, sequence);
  }

  static final Symbol MAP_SYM = Symbol.MAP;
  static final Symbol STRING_SYM = Symbol.STRING;
  static final Symbol CODE_CHAR_SYM = Symbol.CODE_CHAR;

  public crypto1_util_tmpRBZFL0SB_12()
  {
    super(Lisp.internInPackage("B-TO-S",
                               "FCFS"),
          Lisp.readObjectFromString("(B)"));
  }
}
