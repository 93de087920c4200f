/*
 * Implements FCDB::TRANSFORM-TABLE-REF-DELAYED. Like TRANSFORM-TABLE-REF1, it runs TRANSFORM-1 on
 * TREE with the pattern (TABLE-REFERENCE 0). Here, though, the handler is built on each call by
 * composing two curried functions: one over LIST with an (ANN d 0) tag, and one over
 * TRANSFORM-TABLE-REF.
 */
package org.jallelix.lisp;

public final class TransformTableRefDelayed extends CompiledPrimitive
{
    static final Symbol TRANSFORM_TABLE_REF =
        Lisp.internInPackage("TRANSFORM-TABLE-REF", "FCDB");

    static final LispObject ZERO_LIST =
        Lisp.readObjectFromString("(0)");

    static final Symbol DELAY_ANN =
        Lisp.internInPackage("*DELAY-ANN*", "FCDB");

    static final Symbol ANN =
        Lisp.internInPackage("ANN", "FCDB");

    /**
     * Set by the constructor and shared by all instances.
     */
    static LispObject LIST_FUNCTION;

    static final Symbol CURRY =
        Lisp.internInPackage("CURRY", "FCDB");

    static final Symbol COMPOSE =
        Lisp.internInPackage("COMPOSE", "FCDB");

    static final LispObject TABLE_REFERENCE_0 =
        Lisp.readObjectFromString("(TABLE-REFERENCE 0)");

    static final Symbol TRANSFORM_1 =
        Lisp.internInPackage("TRANSFORM-1", "FCDB");

    // Lambda list: (TREE)
    public LispObject execute(LispObject tree)
    {
        final LispThread thread = LispThread.currentThread();

        // (transform-1 tree '(table-reference 0)
        //              (compose (curry #'list `(ann ,*delay-ann* 0))
        //                       (curry #'curry #'transform-table-ref)))
        final LispObject list_curried =
            thread.execute(CURRY,
                           LIST_FUNCTION,
                           new Cons(ANN, new Cons(DELAY_ANN.symbolValue(thread), ZERO_LIST)));
        // Both functions are fetched by symbol on each call, so redefinitions of CURRY or
        // TRANSFORM-TABLE-REF apply at once.
        final LispObject ref_curried =
            thread.execute(CURRY,
                           CURRY.getSymbolFunctionOrDie(),
                           TRANSFORM_TABLE_REF.getSymbolFunctionOrDie());
        // Drops the leftover multiple values of the helper calls before the next step.
        thread.clearValues();
        final LispObject composed = thread.execute(COMPOSE, list_curried, ref_curried);
        thread.clearValues();

        return thread.execute(TRANSFORM_1,
                              tree,
                              TABLE_REFERENCE_0,
                              composed);
    }

    public TransformTableRefDelayed() {
        super(Lisp.internInPackage("TRANSFORM-TABLE-REF-DELAYED", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
        LIST_FUNCTION = Symbol.LIST.getSymbolFunctionOrDie().resolve();
    }
}
