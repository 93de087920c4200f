/*
 * VERSION-MINUS takes ORIG-VERSIONS less FEWER-VERSIONS. That difference is passed with TABLES to
 * REMOVE-VERSIONS-SQL2, and its list of per-table delete statements is returned as is.
 */
package org.jallelix.lisp;

// ### remove-versions-sql
public final class RemoveVersionsSql extends CompiledPrimitive
{
  static final Symbol REMOVE_VERSIONS_SQL2_SYMBOL =
    Lisp.internInPackage("REMOVE-VERSIONS-SQL2", "FCDB");
  static final Symbol VERSION_MINUS_SYMBOL =
    Lisp.internInPackage("VERSION-MINUS", "FCDB");

  public RemoveVersionsSql()
  {
    super(Lisp.internInPackage("REMOVE-VERSIONS-SQL", "FCDB"),
          Lisp.readObjectFromString("(TABLES ORIG-VERSIONS FEWER-VERSIONS)"));
  }

  @Override
  public final LispObject execute(LispObject tables, LispObject origVersions,
                                  LispObject fewerVersions)
  {
    LispThread thread = LispThread.currentThread();
    Symbol removeVersionsSql2Symbol = REMOVE_VERSIONS_SQL2_SYMBOL;
    // Argument order matters: the original versions come first and the smaller set second.
    LispObject clausesU =
      thread.execute(VERSION_MINUS_SYMBOL, origVersions, fewerVersions);
    thread._values = null;
    LispObject result =
      thread.execute(removeVersionsSql2Symbol, tables, clausesU);
    return result;
  }
}
