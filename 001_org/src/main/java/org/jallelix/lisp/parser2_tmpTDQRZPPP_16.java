/*
 * Unnamed per-node function with parameters TREE1, LEFT and RIGHT. It drops annotated nodes and
 * rebuilds all the others from their LEFT and RIGHT results.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_16 extends CompiledPrimitive
{
    static final Symbol ANNOTATEDP = Lisp.internInPackage("ANNOTATEDP", "FCDB");

    @Override
    public final LispObject execute(LispObject tree, LispObject left,
                                    LispObject right)
    {
        LispThread thread = LispThread.currentThread();
        LispObject condition = thread.execute(parser2_tmpTDQRZPPP_16.ANNOTATEDP,
                                              tree);
        thread._values = null;
        LispObject result;
        // For an annotated node only RIGHT is called, so the (ANN . label) car is left out. For
        // example, ((ANN . X) A) gives just the result of RIGHT.
        if (condition != Lisp.NIL)
            result = thread.execute(right);
        else
        {
            // LEFT runs before RIGHT, so any side effects of the two thunks happen in that order.
            LispObject leftResult = thread.execute(left);
            LispObject rightResult = thread.execute(right);
            thread._values = null;
            result = new Cons(leftResult, rightResult);
        }
        return result;
    }

    public parser2_tmpTDQRZPPP_16()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(TREE1 LEFT RIGHT)"));
    }
}
