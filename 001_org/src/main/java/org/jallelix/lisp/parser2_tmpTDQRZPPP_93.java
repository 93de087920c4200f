/*
 * Binds the captures in a fresh one-slot context. It then hands the tree to TRANSFORM-1 with the
 * template (TABLE-ELEMENT-LIST 0) and a closure over parser2_tmpTDQRZPPP_94. The closure reads the
 * captures from that slot to extend the table element list.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_93 extends CompiledPrimitive {
    static final LispObject ELEMENT_FUNCTION;
    static final LispObject ELEMENT_TEMPLATE;
    static final Symbol TRANSFORM_1;
    static {
        TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");
        ELEMENT_TEMPLATE = Lisp.readObjectFromString("(TABLE-ELEMENT-LIST 0)");
        ELEMENT_FUNCTION = new parser2_tmpTDQRZPPP_94();
    }
    public LispObject execute(final LispObject tree, final LispObject captures) {
        final LispThread currentThread = LispThread.currentThread();
        // The binding is created per call, so concurrent or nested calls each see their own
        // captures.
        final ClosureBinding[] ctx = { new ClosureBinding(captures) };
        final Symbol transform1 = parser2_tmpTDQRZPPP_93.TRANSFORM_1;
        final LispObject template = parser2_tmpTDQRZPPP_93.ELEMENT_TEMPLATE;
        final CompiledClosure compiledClosure = (CompiledClosure)parser2_tmpTDQRZPPP_93.ELEMENT_FUNCTION;
        ClosureBinding[] bindings;
        // The copied array shares the binding object, which the closure reads as its slot 0.
        final ClosureBinding[] allocated = bindings = new ClosureBinding[1];
        System.arraycopy(ctx, 0, allocated, 0, 1);
        return currentThread.execute(transform1, tree, template, Lisp.makeCompiledClosure(compiledClosure, bindings));
    }
    
    public parser2_tmpTDQRZPPP_93() {
        super(Lisp.internInPackage("ADD-TABLE-UNIQUES", "FCDB"), Lisp.readObjectFromString("(TREE CAPTURES)"));
    }
}
