/*
 * Returns T exactly when the list has one element after its car. For example, (1 (2)) gives T,
 * while (1) and (1 (2) (3)) give NIL.
 */
package org.jallelix.lisp;

// ### only-one-child
public final class OnlyOneChild extends CompiledPrimitive
{

    @Override
    public final LispObject execute(LispObject versions)
    {
        if (versions.cdr() != Lisp.NIL
            && versions.cddr() == Lisp.NIL)
            return Lisp.T;
        else
            return Lisp.NIL;
    }

    public OnlyOneChild()
    {
        super(Lisp.internInPackage("ONLY-ONE-CHILD",
                                                    "FCDB"),
              Lisp.readObjectFromString("(NORM-VERSIONS)"));
    }
}
