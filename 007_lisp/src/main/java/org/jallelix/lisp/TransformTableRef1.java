/*
 * Implements FCDB::TRANSFORM-TABLE-REF1. It calls TRANSFORM-1 on TREE with the pattern
 * (TABLE-REFERENCE 0) and, as handler, the function bound to TRANSFORM-TABLE-REF, then returns
 * TRANSFORM-1's result.
 */
package org.jallelix.lisp;

public final class TransformTableRef1 extends CompiledPrimitive
{
    static final Symbol TRANSFORM_TABLE_REF = Lisp.internInPackage("TRANSFORM-TABLE-REF", "FCDB");

    static final LispObject TABLE_REFERENCE_0 =
        Lisp.readObjectFromString("(TABLE-REFERENCE 0)");

    static final Symbol TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");

    // Lambda list: (TREE)
    public LispObject execute(LispObject tree)
    {
        final LispThread thread = LispThread.currentThread();
        // The handler is looked up on each call, so a redefinition of TRANSFORM-TABLE-REF takes
        // effect from the next call.
        return thread.execute(TRANSFORM_1, tree, TABLE_REFERENCE_0, TRANSFORM_TABLE_REF.getSymbolFunctionOrDie());
    }

    public TransformTableRef1() {
        super(Lisp.internInPackage("TRANSFORM-TABLE-REF1", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
}
