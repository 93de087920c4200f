/*
 * Implements PRINT-AST: converts TREE to infix form with MAKE-INFIX, defined in
 * printer_tmp2QC8DHCR_6, and prints the result with PR-SEPARATED using a space separator.
 */
package org.jallelix.lisp;

public final class printer_tmp2QC8DHCR_5 extends CompiledPrimitive
{
  static final Symbol PR_SEPARATED = Lisp.internInPackage("PR-SEPARATED",
                                                          "FCDB");

  static final LispCharacter SPACE
    = LispCharacter.getInstance(' ');

  static final Symbol MAKE_INFIX = Lisp.internInPackage("MAKE-INFIX",
                                                                "FCDB");

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    Symbol fun = PR_SEPARATED;
    LispObject arg1 = SPACE;
    // MAKE-INFIX is called through its symbol, so a redefinition of that function takes effect
    // here.
    LispObject temp = thread.execute(MAKE_INFIX, arg0);
    thread._values = null;
    LispObject arg2 = temp;
    return thread.execute(fun, arg1, arg2);
  }

  public printer_tmp2QC8DHCR_5()
  {
    super(Lisp.internInPackage("PRINT-AST", "FCDB"),
          Lisp.readObjectFromString("(TREE)"));
  }
}
