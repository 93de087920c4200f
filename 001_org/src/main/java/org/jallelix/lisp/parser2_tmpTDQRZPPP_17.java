/*
 * Strips every label from TREE with STRIP-ANNOTATIONS, then passes the bare tree to PRINT-CST and
 * returns what PRINT-CST returns.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_17 extends CompiledPrimitive
{
    static final Symbol PRINT_CST = Lisp.internInPackage("PRINT-CST", "FCDB");
    static final Symbol STRIP_ANNOTATIONS = Lisp.internInPackage("STRIP-ANNOTATIONS",
                                                                 "FCDB");

    @Override
    public final LispObject execute(LispObject tree)
    {
        LispThread thread = LispThread.currentThread();
        Symbol currentFunction = parser2_tmpTDQRZPPP_17.PRINT_CST;
        // Stripping has to come first, so the printer sees the tree without any (ANN . label)
        // nodes.
        LispObject result = thread.execute(parser2_tmpTDQRZPPP_17.STRIP_ANNOTATIONS,
                                                tree);
        // Clears the stripper's extra values before the print call.
        thread._values = null;
        return thread.execute(currentFunction, result);
    }

    public parser2_tmpTDQRZPPP_17()
    {
        super(Lisp.internInPackage("PR-STRIPPED", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
}
