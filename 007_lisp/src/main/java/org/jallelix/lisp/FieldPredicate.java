/*
 * Implements FCDB::FIELD-P: the single argument is tested with typep against FIELD, and that
 * result is returned unchanged.
 */
package org.jallelix.lisp;

public final class FieldPredicate extends CompiledPrimitive
{
    static final Symbol FIELD =
        Lisp.internInPackage("FIELD", "FCDB");

    @Override
    public final LispObject execute(LispObject object)
    {
        return object.typep(FIELD);
    }

    public FieldPredicate()
    {
        super(Lisp.internInPackage("FIELD-P", "FCDB"),
              Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
