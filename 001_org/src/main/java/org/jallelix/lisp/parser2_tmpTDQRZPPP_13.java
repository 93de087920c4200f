package org.jallelix.lisp;

// Given TREE (a concrete syntax tree with labels), ANNS (a list of
// label names) and a function FN, apply FN to the contents of the
// (first) node labelled with one of ANNS or descend into its
// children.
public final class parser2_tmpTDQRZPPP_13 extends CompiledPrimitive
{
    static final LispObject CLOSURE = new parser2_tmpTDQRZPPP_14();
    static final Symbol TREC = Lisp.internInPackage("TREC", "FCDB");

    @Override
    public final LispObject execute(LispObject tree, LispObject anns,
                                    LispObject fn)
    {
        LispThread thread = LispThread.currentThread();
        // ANNS and FN are captured in this order. The inner closure reads slot 0 as ANNS and slot
        // 1 as FN, so swapping them breaks the matching.
        ClosureBinding[] closurizedVars = { new ClosureBinding(anns), 
                                            new ClosureBinding(fn) };
        Symbol currentFunction = parser2_tmpTDQRZPPP_13.TREC;
        CompiledClosure innerFunction_1 = (CompiledClosure)parser2_tmpTDQRZPPP_13.CLOSURE;
        ClosureBinding[] callArr = new ClosureBinding[2];
        System.arraycopy(closurizedVars, 0, callArr, 0, 2);
        LispObject revisedLisp = Lisp.makeCompiledClosure(innerFunction_1, 
                                                          callArr);
        // TREC is given the three-argument node function and returns a walker. The tree is passed
        // only to that walker.
        LispObject closure = thread.execute(currentFunction, revisedLisp);
        thread._values = null;
        return thread.execute(closure, tree);
    }

    public parser2_tmpTDQRZPPP_13()
    {
        super(Lisp.internInPackage("TRANSFORM-1-GEN", "FCDB"),
              Lisp.readObjectFromString("(TREE ANNS FN)"));
    }
}
