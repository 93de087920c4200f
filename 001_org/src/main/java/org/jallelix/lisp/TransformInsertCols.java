/*
 * Removes annotations from an INSERT column list and appends one more column, version_, separated
 * by a comma symbol.
 */
package org.jallelix.lisp;

public final class TransformInsertCols extends CompiledPrimitive {
    // ### transform-insert-cols
    public TransformInsertCols() {
        super(Lisp.internInPackage("TRANSFORM-INSERT-COLS", "FCDB"), Lisp.readObjectFromString("(COLS)"));
    }

    @Override
    public LispObject execute(final LispObject cols) {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol append = TransformInsertCols.APPEND;
        final LispObject stripped = currentThread.execute(TransformInsertCols.STRIP_ANNOTATIONS, cols);
        final LispObject versionSuffix = TransformInsertCols.VERSION_SUFFIX;
        currentThread._values = null;
        // Example: stripped (A |,| B) becomes (A |,| B |,| "version_"); an empty stripped list
        // gives only the suffix, with its leading comma.
        return currentThread.execute(append, stripped, versionSuffix);
    }

    private static final Symbol APPEND = Symbol.APPEND;
    private static final Symbol STRIP_ANNOTATIONS = Lisp.internInPackage("STRIP-ANNOTATIONS", "FCDB");
    private static final LispObject VERSION_SUFFIX = Lisp.readObjectFromString("(|,| \"version_\")");
}
