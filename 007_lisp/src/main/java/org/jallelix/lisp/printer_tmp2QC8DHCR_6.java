/*
 * Implements MAKE-INFIX: calls PREFIX->INFIX on TREE with the current value of
 * *INTERNAL-SQL-OPERATORS*. That value is read from the calling thread on every call, so a dynamic
 * rebinding of the variable changes the operator set used.
 */
package org.jallelix.lisp;

public final class printer_tmp2QC8DHCR_6 extends CompiledPrimitive
{
  static final Symbol PREFIX_TO_INFIX
    = Lisp.internInPackage("PREFIX->INFIX", "INFPRE");

  static final Symbol INTERNAL_SQL_OPERATORS
    = Lisp.internInPackage("*INTERNAL-SQL-OPERATORS*", "FCDB");

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(PREFIX_TO_INFIX, arg0, INTERNAL_SQL_OPERATORS.symbolValue(thread));
  }

  public printer_tmp2QC8DHCR_6()
  {
    super(Lisp.internInPackage("MAKE-INFIX", "FCDB"),
          Lisp.readObjectFromString("(TREE)"));
  }
}
