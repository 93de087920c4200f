/*
 * Inverts a tree into leaf-first paths by calling the recursive reducer with an empty path and the
 * tree as the only child, so the root's label ends every path. For (1 (2 (3) (4)) (5)), this
 * yields ((3 2 1) (4 2 1) (5 1)).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lattice_tmp1YZXH62I_5 extends CompiledPrimitive
{
    static final LispObject INVERT_REDUCER = new lattice_tmp1YZXH62I_6();

    public LispObject execute(final LispObject tree)
    {
        final ClosureBinding[] bindings = new ClosureBinding[1];
        // Fills the reducer's single closure slot before it runs.
        bindings[0] = new ClosureBinding(null);
        final LispObject reducer =
            makeCompiledClosure((CompiledClosure)INVERT_REDUCER,
                                new ClosureBinding[]{bindings[0]});
        return reducer.execute(NIL, new Cons(tree));
    }

    public lattice_tmp1YZXH62I_5()
    {
        super(internInPackage("INVERT-TREE-ORIG", "FCDB"),
              readObjectFromString("(TREE)"));
    }
}
