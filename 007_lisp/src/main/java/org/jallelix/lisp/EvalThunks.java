/*
 * Implements FCDB::EVAL-THUNKS. It calls TRANSFORM-1 on TREE with the pattern (d 0), where d is
 * the current value of *DELAY-ANN*, and with the FUNCALL function as handler, and returns the
 * result.
 */
package org.jallelix.lisp;

public final class EvalThunks extends CompiledPrimitive
{
    static final Symbol TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");

    static final Symbol DELAY_ANN = Lisp.internInPackage("*DELAY-ANN*", "FCDB");

    /**
     * Set by the constructor and shared by all instances; it stays null until an EvalThunks has
     * been built.
     */
    static LispObject FUNCALL_FUNCTION;

    static final LispObject ZERO_LIST = Lisp.readObjectFromString("(0)");

    // Lambda list: (TREE)
    public LispObject execute(LispObject tree)
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(TRANSFORM_1, tree, new Cons(DELAY_ANN.symbolValue(thread), ZERO_LIST),
                              FUNCALL_FUNCTION);
    }

    public EvalThunks() {
        super(Lisp.internInPackage("EVAL-THUNKS", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
        FUNCALL_FUNCTION = Symbol.FUNCALL.getSymbolFunctionOrDie().resolve();
    }
}
