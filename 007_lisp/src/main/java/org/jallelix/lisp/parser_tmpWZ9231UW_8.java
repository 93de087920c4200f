/*
 * Implements UNGET: stores TOKEN and then VALUE into the scanner's ungot-token and ungot-value
 * places through their setf functions, and returns whatever the second setf function returns.
 */
package org.jallelix.lisp;

public final class parser_tmpWZ9231UW_8 extends CompiledPrimitive
{
  static final Symbol UNGOT_TOKEN
    = Lisp.internInPackage("RE-SCANNER-UNGOT-TOKEN", "LISPBUILDER-REGEX");

  static final Symbol UNGOT_VALUE
    = Lisp.internInPackage("RE-SCANNER-UNGOT-VALUE", "LISPBUILDER-REGEX");

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1,
                                 LispObject arg2)
  {
    LispThread thread = LispThread.currentThread();
    // Setf functions take the new value first and the object second, hence (arg1, arg0).
    thread.execute(UNGOT_TOKEN.getSymbolSetfFunctionOrDie(),
                 arg1, arg0);
    thread._values = null;
    return thread.execute(UNGOT_VALUE.getSymbolSetfFunctionOrDie(),
                         arg2, arg0);
  }

  public parser_tmpWZ9231UW_8()
  {
    super(Lisp.internInPackage("UNGET", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(SCANNER TOKEN VALUE)"));
  }
}
