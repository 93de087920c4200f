/*
 * Defines NM-DELETE-ROOT-VERSION. After NM-TEST-SETUP it creates TABLE1 with BLOB1 directly in
 * version 1, commits, deletes version 1 and checks that the lookup now matches the null lookup. It
 * then rolls back and returns the IS check that BLOB1 is back.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_42 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_42()
    {
        super(Lisp.internInPackage("NM-DELETE-ROOT-VERSION", "FCDB"), Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        thread.execute(NM_TEST_SETUP);
        thread.execute(NM_CREATE_TABLE, ONE, TABLE1, BLOB1);
        // The commit comes before the delete, so the later NM-ROLLBACK undoes only the deletion,
        // and TABLE1 with BLOB1 is expected again in version 1.
        thread.execute(NM_COMMIT);
        thread.execute(NM_DELETE_VERSIONS, VERSIONS_ARG);
        thread.execute(IS, thread.execute(NM_NULL_LOOKUP, TABLE1), thread.execute(NM_LOOKUP,
                                                                                  ONE, TABLE1));
        thread.execute(NM_ROLLBACK);
        return thread.execute(IS, BLOB1, thread.execute(NM_LOOKUP, ONE, TABLE1));
    }

    private final static Symbol NM_TEST_SETUP = Lisp.internInPackage("NM-TEST-SETUP", "FCDB");

    private final static Symbol NM_CREATE_TABLE = Lisp.internInPackage("NM-CREATE-TABLE", "FCDB");

    private final static LispInteger ONE = Fixnum.constants[1];

    private final static Symbol TABLE1 = Lisp.internInPackage("TABLE1", "FCDB");

    private final static Symbol BLOB1 = Lisp.internInPackage("BLOB1", "FCDB");

    private final static Symbol NM_COMMIT = Lisp.internInPackage("NM-COMMIT", "FCDB");

    private final static Symbol NM_DELETE_VERSIONS = Lisp.internInPackage("NM-DELETE-VERSIONS", "FCDB");

    /**
     * A one-element list naming version 1, the same version the table was created in.
     */
    private final static LispObject VERSIONS_ARG = Lisp.readObjectFromString("(1)");

    private final static Symbol IS = Lisp.internInPackage("IS", "FCDB");

    private final static Symbol NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");

    private final static Symbol NM_LOOKUP = Lisp.internInPackage("NM-LOOKUP", "FCDB");

    private final static Symbol NM_ROLLBACK = Lisp.internInPackage("NM-ROLLBACK", "FCDB");
}
