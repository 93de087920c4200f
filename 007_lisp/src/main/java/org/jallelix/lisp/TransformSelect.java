/*
 * Implements FCDB::TRANSFORM-SELECT. It runs TRANSFORM-TABLE-REF1 on TREE and returns the result
 * wrapped in a fresh one-element list.
 */
package org.jallelix.lisp;

public final class TransformSelect extends CompiledPrimitive
{
    static final Symbol TRANSFORM_TABLE_REF1 = Lisp.internInPackage("TRANSFORM-TABLE-REF1", "FCDB");

    // Lambda list: (TREE)
    public LispObject execute(LispObject tree)
    {
        final LispThread thread = LispThread.currentThread();
        Cons ret = new Cons(thread.execute(TRANSFORM_TABLE_REF1, tree));
        // Runs after the result has been captured, so only leftover multiple values are dropped.
        thread.clearValues();
        return ret;
    }

    public TransformSelect() {
        super(Lisp.internInPackage("TRANSFORM-SELECT", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
}
