/*
 * Strips annotations from a column list and appends the two items |,| and "version_" to its end,
 * so a list that strips to (A B) becomes (A B |,| "version_").
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_53 extends CompiledPrimitive
{
  static final Symbol STRIP_ANNOTATIONS;
  static final Symbol APPEND;
  static final LispObject VERSION_COLUMN_SUFFIX;
  
  @Override
  public final LispObject execute(final LispObject arg1) {
    final LispThread currentThread = LispThread.currentThread();
    final Symbol append = transformer_tmpJE1MKS8D_53.APPEND;
    final LispObject execute = currentThread.execute(transformer_tmpJE1MKS8D_53.STRIP_ANNOTATIONS, arg1);
    final LispObject versionSuffix = transformer_tmpJE1MKS8D_53.VERSION_COLUMN_SUFFIX;
    currentThread._values = null;
    // APPEND shares its last argument, so every result ends in the same suffix constant, and that
    // tail must not be altered destructively.
    return currentThread.execute(append, execute, versionSuffix);
  }
  
  public transformer_tmpJE1MKS8D_53() {
    super(Lisp.internInPackage("TRANSFORM-INSERT-COLS", "FCDB"), Lisp.readObjectFromString("(COLS)"));
  }
  
  static {
    VERSION_COLUMN_SUFFIX = Lisp.readObjectFromString("(|,| \"version_\")");
    STRIP_ANNOTATIONS = Lisp.internInPackage("STRIP-ANNOTATIONS", "FCDB");
    APPEND = Symbol.APPEND;
  }
}
