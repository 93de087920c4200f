/*
 * Rewrites a create-index tree by passing it to TRANSFORM-1 with the template (INDEX-COLUMN-LIST
 * 0) and the function named ADD-VERSION-COL. The result is wrapped in a one-element list.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_98 extends CompiledPrimitive {
    static final LispObject ADD_VERSION_COL_NAME;
    /**
     * Not final, because it is filled in by the constructor rather than the static initializer.
     * Every instance shares the same value.
     */
    static LispObject ADD_VERSION_COL_FUNCTION;
    static final LispObject INDEX_TEMPLATE;
    static final Symbol TRANSFORM_1;
    static {
        TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");
        INDEX_TEMPLATE = Lisp.readObjectFromString("(INDEX-COLUMN-LIST 0)");
        ADD_VERSION_COL_NAME = Lisp.readObjectFromString("ADD-VERSION-COL");
    }
    public LispObject execute(final LispObject tree) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject transformed = currentThread.execute(parser2_tmpTDQRZPPP_98.TRANSFORM_1, tree, parser2_tmpTDQRZPPP_98.INDEX_TEMPLATE, parser2_tmpTDQRZPPP_98.ADD_VERSION_COL_FUNCTION);
        currentThread._values = null;
        // Example: a transformed tree T is returned as (T).
        return new Cons(transformed);
    }
    
    public parser2_tmpTDQRZPPP_98() {
        super(Lisp.internInPackage("TRANSFORM-CREATE-INDEX", "FCDB"), Lisp.readObjectFromString("(TREE)"));
        // The function is looked up by name each time an instance is constructed, and the result
        // replaces the shared static value.
        parser2_tmpTDQRZPPP_98.ADD_VERSION_COL_FUNCTION = ((Symbol)parser2_tmpTDQRZPPP_98.ADD_VERSION_COL_NAME).getSymbolFunctionOrDie().resolve();
    }
}
