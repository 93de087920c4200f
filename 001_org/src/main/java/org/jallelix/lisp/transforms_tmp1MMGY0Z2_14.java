/*
 * Defines TABLE-P, which returns the Lisp truth value of whether its one argument is of type
 * TABLE, with no other checks.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_14 extends CompiledPrimitive
{
    static final Symbol TABLE_SYMBOL =
        Lisp.internInPackage("TABLE", "FCDB");

    public final LispObject execute(final LispObject object) {
        return object.typep(TABLE_SYMBOL);
    }

    public transforms_tmp1MMGY0Z2_14() {
        super(Lisp.internInPackage("TABLE-P", "FCDB"),
              Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
