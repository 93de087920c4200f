/*
 * Produces a single-quoted SQL string literal in two steps. First, ESCAPE is called on the string
 * with a quote string and a quote character. Then FORMAT wraps the escaped result in single quotes
 * through the formatter function in printer_tmpUMOEQCQD_4.
 */
package org.jallelix.lisp;

// (defun pr-sql-str (s)
//   (format nil (formatter "'~A'") (escape s "'" #\')))
public final class printer_tmpUMOEQCQD_3 extends CompiledPrimitive
{
  static final Symbol FORMAT_SYM = Symbol.FORMAT;
  static final Symbol ESCAPE_SYM = 
    Lisp.internInPackage("ESCAPE", "FCDB");
  static final AbstractString QUOTE_STRING = new SimpleString("'");
  static final LispCharacter QUOTE_CHAR = LispCharacter.getInstance('\'');
  static final LispObject FORMATTER_LAMBDA = new printer_tmpUMOEQCQD_4();
  public final LispObject execute(LispObject s)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject escaped = thread.execute(ESCAPE_SYM,
                                        s,
                                        QUOTE_STRING,
                                        QUOTE_CHAR);
    thread._values = null;
    // With NIL as destination, FORMAT returns the output as a new string instead of writing to a
    // stream. An escaped value abc therefore comes back as the string 'abc'.
    return thread.execute(FORMAT_SYM,
                          Lisp.NIL,
                          FORMATTER_LAMBDA,
                          escaped);
  }
  public printer_tmpUMOEQCQD_3()
  {
    super(Lisp.internInPackage("PR-SQL-STR", "FCDB"),
          Lisp.readObjectFromString("(S)"));
  }
}
