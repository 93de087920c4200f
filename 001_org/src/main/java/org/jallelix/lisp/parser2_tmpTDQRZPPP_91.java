/*
 * Passes the tree to TRANSFORM-1 with the template (UNIQUE-CONSTRAINT-DEFINITION 0) and a shared
 * parser2_tmpTDQRZPPP_92 instance. That function rebuilds unique-constraint parts with VERSION_
 * added to their column list.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_91 extends CompiledPrimitive {
    static final LispObject UNIQUE_FUNCTION;
    static final LispObject UNIQUE_TEMPLATE;
    static final Symbol TRANSFORM_1;
    static {
        TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");
        UNIQUE_TEMPLATE = Lisp.readObjectFromString("(UNIQUE-CONSTRAINT-DEFINITION 0)");
        // A single instance is created when the class loads and is reused by every call.
        UNIQUE_FUNCTION = new parser2_tmpTDQRZPPP_92();
    }
    public LispObject execute(final LispObject tree) {
        final LispThread currentThread = LispThread.currentThread();
        return currentThread.execute(parser2_tmpTDQRZPPP_91.TRANSFORM_1, tree, parser2_tmpTDQRZPPP_91.UNIQUE_TEMPLATE, parser2_tmpTDQRZPPP_91.UNIQUE_FUNCTION);
    }
    
    public parser2_tmpTDQRZPPP_91() {
        super(Lisp.internInPackage("EXTEND-TABLE-UNIQUES", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
}
