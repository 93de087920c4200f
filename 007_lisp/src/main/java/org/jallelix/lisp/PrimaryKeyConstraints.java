/*
 * Turns a list P into a primary key clause string. COMMA-SEP first joins the elements. FORMAT with
 * NIL as the destination then runs the shared PrimaryKeyConstraintWriter as the control and
 * returns the text it wrote.
 */
package org.jallelix.lisp;

public final class PrimaryKeyConstraints extends CompiledPrimitive
{
  static final Symbol commaSepSymbol = Lisp.internInPackage("COMMA-SEP", "FCDB");
  static final Symbol formatSymbol = Symbol.FORMAT;
  static final LispObject primaryKeyFormatter = new PrimaryKeyConstraintWriter();
  // formats P, comma separated, as a PRIMARY KEY clause string
  public final LispObject execute(LispObject p)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject result;
    final Symbol symbol = formatSymbol;
    final Symbol type = Lisp.NIL;
    final LispObject obj = primaryKeyFormatter;
    final Symbol symbol2 = commaSepSymbol;
    result = thread.execute(symbol2, p);
    // Drops any extra values from COMMA-SEP so they are not mixed into the FORMAT call's results.
    thread._values = null;
    return thread.execute(symbol, type, obj, result);
  }

  public PrimaryKeyConstraints()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(P)"));
  }
}
