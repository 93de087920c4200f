/*
 * Implements FCDB::CATALOGUE-P as a one-argument predicate over any object. It answers whether the
 * argument is of type FCDB::CATALOGUE by calling typep with the cached type symbol.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_2 extends CompiledPrimitive
{
    static final Symbol CATALOGUE_SYMBOL;

    @Override
    public final LispObject execute(final LispObject lispObject) {
        return lispObject.typep(transforms_tmp1MMGY0Z2_2.CATALOGUE_SYMBOL);
    }

    public transforms_tmp1MMGY0Z2_2() {
        super(Lisp.internInPackage("CATALOGUE-P", "FCDB"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }

    static {
        CATALOGUE_SYMBOL = Lisp.internInPackage("CATALOGUE", "FCDB");
    }
}
