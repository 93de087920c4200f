/*
 * Deep-copies AST and replaces the copy's cadar with the PRINT-AST rendering of that same element,
 * then returns the copy.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_20 extends CompiledPrimitive
{
    static final Symbol COPY_TREE = Symbol.COPY_TREE;
    static final Symbol CADAR = Symbol.CADAR;
    static final Symbol PRINT_AST = Lisp.internInPackage("PRINT-AST", "FCDB");
    static final Symbol SETF_CADAR = Lisp.internInPackage("%SET-CADAR",
                                                          "SYSTEM");

    @Override
    public final LispObject execute(LispObject ast)
    {
        LispThread thread = LispThread.currentThread();
        Symbol currentFunction = parser2_tmpTDQRZPPP_20.COPY_TREE;
        LispObject body = ast;
        // COPY-TREE runs first, so the later %SET-CADAR changes only the copy and the caller's AST
        // keeps its original cadar.
        LispObject copy = thread.execute(currentFunction, body);
        LispObject firstChild;
        Symbol currentFunction_2;
        Symbol currentFunction_3;
        currentFunction_3 = parser2_tmpTDQRZPPP_20.PRINT_AST;
        currentFunction_2 = parser2_tmpTDQRZPPP_20.CADAR;
        LispObject value = copy;
        // The cadar is the second element of the first element. For example, ((X SUB) Y) yields
        // SUB, which is then printed.
        firstChild = thread.execute(currentFunction_2, value);
        LispObject raisedForm = thread.execute(currentFunction_3,
                                               firstChild);
        thread._values = null;
        Symbol currentFunction_1_4 = parser2_tmpTDQRZPPP_20.SETF_CADAR;
        LispObject value_1_4 = copy;
        LispObject value_2_4 = raisedForm;
        // Stores the printed form in place of the subtree, so ((X SUB) Y) becomes ((X printed-SUB)
        // Y) in the copy.
        thread.execute(currentFunction_1_4, value_1_4, value_2_4);
        thread._values = null;
        // The copy is returned, not the value of %SET-CADAR.
        return copy;
    }

    public parser2_tmpTDQRZPPP_20()
    {
        super(Lisp.internInPackage("RAISE-V-TABLE1-SELECT", "FCDB"),
              Lisp.readObjectFromString("(AST)"));
    }
}
