/*
 * Calls TRANSFORM-SQL with the given SQL, the current value of the special *TEST-CAT3* and the
 * fixnum 3 as the version, and returns whatever TRANSFORM-SQL returns.
 */
package org.jallelix.lisp;

// Transforms SQL against *TEST-CAT3* at version 3.
public final class parser2_tmpTDQRZPPP_1 extends CompiledPrimitive
{
    static final LispInteger VERSION;
    static final Symbol TEST_CAT3;
    static final Symbol TRANSFORM_SQL = Lisp.internInPackage("TRANSFORM-SQL",
                                                             "FCDB");

    @Override
    public final LispObject execute(LispObject sql)
    {
        LispThread thread = LispThread.currentThread();
        // *TEST-CAT3* is read through the current thread at each call, so a dynamic rebinding of
        // it changes which catalogue is used.
        return thread.execute(TRANSFORM_SQL, sql, TEST_CAT3.symbolValue(thread),
                              parser2_tmpTDQRZPPP_1.VERSION);
    }

    static
    {
        TEST_CAT3 = Lisp.internInPackage("*TEST-CAT3*", "FCDB");
        // Fixnum.constants[3] is the shared fixnum for 3.
        VERSION = Fixnum.constants[3];
    }

    public parser2_tmpTDQRZPPP_1()
    {
        super(Lisp.internInPackage("PARSE-SQL2", "FCDB"),
              Lisp.readObjectFromString("(SQL)"));
    }
}
