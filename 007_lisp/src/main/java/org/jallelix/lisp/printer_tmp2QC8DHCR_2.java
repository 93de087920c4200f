/*
 * Implements COMMA-SEP: hands LIST to PR-SEPARATED with a comma character as separator and returns
 * whatever PR-SEPARATED returns.
 */
package org.jallelix.lisp;

public final class printer_tmp2QC8DHCR_2 extends CompiledPrimitive
{
  static final Symbol PR_SEPARATED = Lisp.internInPackage("PR-SEPARATED",
                                                          "FCDB");

  /**
   * Passed as a character object, not a string, as the separator argument.
   */
  static final LispCharacter COMMA = LispCharacter.getInstance(',');

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(PR_SEPARATED, COMMA, arg0);
  }

  public printer_tmp2QC8DHCR_2()
  {
    super(Lisp.internInPackage("COMMA-SEP", "FCDB"),
          Lisp.readObjectFromString("(LIST)"));
  }
}
