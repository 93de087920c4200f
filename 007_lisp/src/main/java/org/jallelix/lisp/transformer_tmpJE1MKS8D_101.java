/*
 * Defines FCDB::TRANSFORM-CREATE-INDEX of TREE. It calls TRANSFORM-1 on the tree with the
 * annotation (INDEX-COLUMN-LIST 0) and the function ADD-VERSION-COL, then wraps the result in a
 * one-element list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_101 extends CompiledPrimitive {
    static final LispObject INDEX_COLUMN_LIST_ARG
    = Lisp.readObjectFromString("(INDEX-COLUMN-LIST 0)");
    static final Symbol TRANSFORM_1_SYMBOL
    = Lisp.internInPackage("TRANSFORM-1", "FCDB");
    static final LispObject ADD_VERSION_COL_NAME
    = Lisp.readObjectFromString("ADD-VERSION-COL");
    static LispObject ADD_VERSION_COL_FUNCTION;
        @Override
        public final LispObject execute(final LispObject lispObject) {
            final LispThread currentThread = LispThread.currentThread();
            final Cons cons = new Cons(currentThread.execute(TRANSFORM_1_SYMBOL, lispObject, transformer_tmpJE1MKS8D_101.INDEX_COLUMN_LIST_ARG, transformer_tmpJE1MKS8D_101.ADD_VERSION_COL_FUNCTION));
            currentThread._values = null;
            return cons;
        }
        
    public transformer_tmpJE1MKS8D_101() {
        super(Lisp.internInPackage("TRANSFORM-CREATE-INDEX", "FCDB"), Lisp.readObjectFromString("(TREE)"));
        // The function is fetched from the symbol when this object is constructed, so
        // ADD-VERSION-COL needs a definition at that point. Later redefinitions do not reach this
        // cached static.
        transformer_tmpJE1MKS8D_101.ADD_VERSION_COL_FUNCTION = ((Symbol)transformer_tmpJE1MKS8D_101.ADD_VERSION_COL_NAME).getSymbolFunctionOrDie().resolve();
    }
}
