/*
 * Lisp function RUNS, taking XS and YS. It tags each XS element with T and each YS element not in
 * XS with NIL, then sorts all the tagged pairs by element in descending order. It brackets the
 * sorted pairs with (POS-INF . T) in front and (NEG-INF . T) behind, folds the list with RunsStep
 * starting from (NIL), and removes NIL from the folded result. For XS (1 3 4 5) and YS (2 6), the
 * list that gets folded is (POS-INF . T) (6 . NIL) (5 . T) (4 . T) (3 . T) (2 . NIL) (1 . T)
 * (NEG-INF . T).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class runs_tmpN28O0RHW_1 extends CompiledPrimitive
{
    static final Symbol REDUCE = Symbol.REDUCE;
    static final Symbol BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND","SYSTEM");
    static final Symbol SORT = Symbol.SORT;
    static final Symbol NCONC = Symbol.NCONC;
    static final Symbol RCURRY = internInPackage("RCURRY","FCDB");
    static final Symbol SET_DIFFERENCE = Symbol.SET_DIFFERENCE;
    static final Symbol KEYWORD_KEY = Keyword.KEY;
    static final Symbol REMOVE = Symbol.REMOVE;
    static final Symbol KEYWORD_INITIAL_VALUE = internKeyword("INITIAL-VALUE");
    static final LispObject NEG_INF_LIST = readObjectFromString("((NEG-INF . T))"); 
    static final LispObject POS_INF_PAIR = readObjectFromString("(POS-INF . T)");
    /**
     * Reads as a one-element list holding NIL, which serves as REDUCE's initial accumulator.
     */
    static final LispObject INITIAL_VALUE_ARG = readObjectFromString("(#1=NIL)");
    static final LispObject REDUCE_FUNCTION = new RunsStep();
    /**
     * The constructor fills these fields from the global definitions of CONS, > and CAR, so they
     * hold whatever those symbols are bound to when this primitive is created.
     */
    static  LispObject CONS_FUNCTION;
    static  LispObject GT_FUNCTION;
    static  LispObject CAR_FUNCTION;
    
    public runs_tmpN28O0RHW_1()
    {
        super(internInPackage("RUNS", "FCDB"), readObjectFromString("(XS YS)"));
        CONS_FUNCTION = Symbol.CONS.getSymbolFunctionOrDie().resolve();
        GT_FUNCTION = Symbol.GT.getSymbolFunctionOrDie().resolve();
        CAR_FUNCTION = Symbol.CAR.getSymbolFunctionOrDie().resolve();
    }
    
    @Override
    public final LispObject execute(LispObject xs, LispObject ys)
    {
        final LispThread thread = LispThread.currentThread();
        // Collect (x . T) for every element of XS
        Cons xHead = new Cons(NIL);
        // The head cell is a dummy, so appending after it needs no special case for the first
        // element; the real list starts at its cdr.
        Cons xPrev = xHead;
        LispObject xRest = xs;
        while(xRest != NIL)
        {
            // Builds (rcurry #'cons t) anew on each pass and then applies it to the current
            // element.
            LispObject consed = thread.execute(RCURRY,CONS_FUNCTION,T);
            thread._values = null;
            Cons object = new Cons(thread.execute(consed,xRest.car()));
            thread._values = null;
            xPrev.setCdr(object);
            xPrev = object;
            xRest = xRest.cdr();
            // Checks the runtime interrupt flag once per element, so a long list can still be
            // interrupted.
            if(interrupted)
            {
                handleInterrupt();
            }
        }
        thread._values = null;
        final LispObject xListCopy = xHead.cdr();
        // Any value present in both lists is tagged only once, with T, because it is dropped here
        // from the YS side. The order of the result is not fixed, but the later sort makes that
        // order irrelevant.
        final LispObject ysDiffXs = thread.execute(SET_DIFFERENCE,ys,xs);
        // Collect (y . NIL) for every element of YS that is not in XS
        Cons yHead = new Cons(NIL);
        Cons yPrev = yHead;
        LispObject yRest = ysDiffXs;
        thread._values = null;
        while(yRest != NIL)
        {
            LispObject consed = thread.execute(RCURRY,CONS_FUNCTION,NIL);
            thread._values = null;
            Cons object = new Cons(thread.execute(consed,yRest.car()));
            thread._values = null;
            yPrev.setCdr(object);
            yPrev = object;
            yRest = yRest.cdr();
            if(interrupted)
            {
                handleInterrupt();
            }
        }
        thread._values = null;
        final LispObject yListCopy = yHead.cdr();
        // NCONC and SORT may destroy their inputs, but both lists were freshly built above, so XS
        // and YS themselves are not altered. The sort applies > to each car, so every element must
        // be a real number. NEG-INF is appended only after sorting, so it never reaches >. When
        // both inputs are empty, the folded list is just the two bracketing pairs.
        return thread.execute(REMOVE,NIL,
                thread.execute(REDUCE,REDUCE_FUNCTION,
                        new Cons(POS_INF_PAIR, thread.execute(BACKQ_APPEND,
                                thread.execute(SORT,
                                        thread.execute(NCONC,xListCopy,yListCopy),
                                        GT_FUNCTION,
                                        KEYWORD_KEY,
                                        CAR_FUNCTION),
                                NEG_INF_LIST)),
                        KEYWORD_INITIAL_VALUE, 
                        INITIAL_VALUE_ARG));
    }
}
