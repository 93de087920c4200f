/*
 * Implements SHOW-TOKENS: builds an RE-SCANNER from STR and captures it in a one-slot closure
 * environment. It then calls the closure template parser_tmpWZ9231UW_10 with no arguments and
 * returns its result.
 */
package org.jallelix.lisp;

public final class parser_tmpWZ9231UW_9 extends CompiledPrimitive
{
  static final Symbol RE_SCANNER
    = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");

  static final LispObject TOKEN_PRINTER = new parser_tmpWZ9231UW_10();

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    // Allocate heap closure variables.
    ClosureBinding[] closureBindings;
    closureBindings = new ClosureBinding[1];
    closureBindings[0] = new ClosureBinding(null);

    LispObject temp;
    temp = thread.execute(RE_SCANNER, arg0);
    // The scanner replaces the placeholder binding, so the closure sees it as its only captured
    // variable.
    closureBindings[0] = new ClosureBinding(temp);

    thread._values = null;
    temp = TOKEN_PRINTER;
    CompiledClosure arg = (CompiledClosure)temp;
    ClosureBinding[] closureBindings2;
    closureBindings2 = new ClosureBinding[1];
    // The closure gets its own copy of the binding array, but the ClosureBinding object inside is
    // shared.
    System.arraycopy(closureBindings, 0, closureBindings2, 0, 1);
    temp = Lisp.makeCompiledClosure(arg, closureBindings2);
    return temp.execute();
  }

  public parser_tmpWZ9231UW_9()
  {
    super(Lisp.internInPackage("SHOW-TOKENS",
                               "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(STR)"));
  }
}
