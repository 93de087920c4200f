/*
 * Each call conses three new cells, so results share nothing except the two symbols and the
 * argument itself. It is registered with a NIL name and the lambda list (V).
 */
package org.jallelix.lisp;

// Builds the form (= version_ v)
public final class VersionEqualityForm extends CompiledPrimitive
{
    // ### version_ version symbol
    static final Symbol VERSION =
        Lisp.internInPackage("VERSION_", "FCDB");

    static final Symbol EQUALS = Symbol.EQUALS;

    @Override
    public final LispObject execute(LispObject version)
    {
        LispObject equals = EQUALS;
        Symbol ver = VERSION;

        return new Cons(equals, new Cons(ver, new Cons(version)));
    }

    public VersionEqualityForm()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(V)"));
    }
}
