/*
 * Joins a list with commas by passing it unchanged to PR-SEPARATED with a comma character as
 * separator. The function returns PR-SEPARATED's result.
 */
package org.jallelix.lisp;

// (defun comma-sep (list)
//   (pr-separated #\, list))
public final class printer_tmpUMOEQCQD_2 extends CompiledPrimitive
{
  static final Symbol PR_SEPARATED_SYM = 
    Lisp.internInPackage("PR-SEPARATED", "FCDB");
  static final LispCharacter COMMA_CHAR = LispCharacter.getInstance(',');
  public final LispObject execute(LispObject list)
  {
    return LispThread.currentThread().execute(PR_SEPARATED_SYM,
                      COMMA_CHAR,
                      list);
  }
  
  public printer_tmpUMOEQCQD_2()
  {
    super(Lisp.internInPackage("COMMA-SEP", "FCDB"),
          Lisp.readObjectFromString("(LIST)"));
  }
}
