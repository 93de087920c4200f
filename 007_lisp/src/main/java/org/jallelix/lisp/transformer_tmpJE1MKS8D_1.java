/*
 * Defines FCDB::TEST-TRANSFORM-SQL of one argument, SQL. It calls TRANSFORM-SQL with that SQL, the
 * current dynamic value of *TEST-CAT3* as CAT, and 3 as VERSION.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_1 extends CompiledPrimitive {
    static final Symbol TRANSFORM_SQL_SYMBOL
    = Lisp.internInPackage("TRANSFORM-SQL", "FCDB");
    static final Symbol TEST_CAT3_SYMBOL
    = Lisp.internInPackage("*TEST-CAT3*", "FCDB");
    static final LispInteger THREE
    = Fixnum.constants[3];
        @Override
        public final LispObject execute(final LispObject lispObject) {
            final LispThread currentThread = LispThread.currentThread();
            return currentThread.execute(TRANSFORM_SQL_SYMBOL, lispObject, TEST_CAT3_SYMBOL.symbolValue(currentThread), transformer_tmpJE1MKS8D_1.THREE);
        }
        
    public transformer_tmpJE1MKS8D_1() {
        super(Lisp.internInPackage("TEST-TRANSFORM-SQL", "FCDB"), Lisp.readObjectFromString("(SQL)"));
    }
}
