/*
 * Returns the version at the root of the first child subtree, computed as CAADR; for (1 (2 (3)))
 * that is 2.
 */
package org.jallelix.lisp;

// ### sole-child
public final class SoleChild extends CompiledPrimitive
{

    // ### caadr
    static final Symbol CAADR = Symbol.CAADR;

    @Override
    public final LispObject execute(LispObject versions)
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(CAADR, versions);
    }

    public SoleChild()
    {
        super(Lisp.internInPackage("SOLE-CHILD",
                                                    "FCDB"),
              Lisp.readObjectFromString("(NORM-VERSIONS)"));
    }
}
