/*
 * Implements PR-SQL-STR: runs S through ESCAPE with the quote string and quote character. It then
 * formats the result with FORMAT NIL and the formatter from printer_tmp2QC8DHCR_4, which wraps it
 * in single quotes, so a new string is returned.
 */
package org.jallelix.lisp;

public final class printer_tmp2QC8DHCR_3 extends CompiledPrimitive
{
  static final Symbol FORMAT = Symbol.FORMAT;
  static final Symbol ESCAPE = Lisp.internInPackage("ESCAPE", "FCDB");

  static final AbstractString QUOTE_STR = new SimpleString("'");

  static final LispCharacter QUOTE_CHAR = LispCharacter.getInstance('\'');

  static final LispObject FORMATTER = new printer_tmp2QC8DHCR_4();

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    Symbol fun = FORMAT;
    Symbol arg = Lisp.NIL;
    LispObject arg2 = FORMATTER;
    // Escaping happens before quoting, so the outer quotes added by the formatter never pass
    // through ESCAPE.
    LispObject temp = thread.execute(ESCAPE, arg0, QUOTE_STR, QUOTE_CHAR);
    thread._values = null;
    LispObject arg1 = temp;
    return thread.execute(fun, arg, arg2, arg1);
  }

  public printer_tmp2QC8DHCR_3()
  {
    super(Lisp.internInPackage("PR-SQL-STR", "FCDB"),
          Lisp.readObjectFromString("(S)"));
  }
}
