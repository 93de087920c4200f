/*
 * Implements FCDB::TRANSFORM-INSERT. It runs TRANSFORM-INSERT-GEN-GUARD and then
 * TRANSFORM-INSERT-MAIN on the same TREE, and returns their results appended with the guard part
 * first.
 */
package org.jallelix.lisp;

public final class TransformInsert extends CompiledPrimitive
{
    static final Symbol TRANSFORM_INSERT_GEN_GUARD = Lisp.internInPackage("TRANSFORM-INSERT-GEN-GUARD", "FCDB");

    static final Symbol APPEND = Symbol.APPEND;

    static final Symbol TRANSFORM_INSERT_MAIN = Lisp.internInPackage("TRANSFORM-INSERT-MAIN", "FCDB");

    // Lambda list: (TREE)
    public LispObject execute(LispObject tree)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject guard = thread.execute(TRANSFORM_INSERT_GEN_GUARD,tree);
        LispObject main = thread.execute(TRANSFORM_INSERT_MAIN,tree);
        thread.clearValues();
        // APPEND copies guard's list and shares main's list as the tail; for example, (G) and (M1
        // M2) give (G M1 M2).
        return thread.execute(APPEND, guard, main);
    }

    public TransformInsert() {
        super(Lisp.internInPackage("TRANSFORM-INSERT", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
}
