/*
 * Defines NM-ROLLBACK-TEST. After NM-TEST-SETUP it derives versions 2 and 3 from version 1,
 * creates TABLE1 with BLOB1 in version 2 and checks it, then calls NM-ROLLBACK. It returns the IS
 * check that, after the rollback, TABLE1 in version 2 looks up the same as NM-NULL-LOOKUP of
 * TABLE1.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_40 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_40()
    {
        super(Lisp.internInPackage("NM-ROLLBACK-TEST", "FCDB"), Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        thread.execute(NM_TEST_SETUP);
        thread.execute(NM_CLONE_VERSION, ONE, TWO, THREE);
        thread.execute(NM_CREATE_TABLE, TWO, TABLE1, BLOB1);
        thread.execute(IS, BLOB1, thread.execute(NM_LOOKUP, TWO, TABLE1));
        // Unlike NM-CLONE-VERSION-TEST, no NM-COMMIT comes before this call. The TABLE1 creation
        // is therefore the uncommitted work that the final check expects to be gone.
        thread.execute(NM_ROLLBACK);
        return thread.execute(IS, thread.execute(NM_NULL_LOOKUP, TABLE1), thread.execute(NM_LOOKUP,
                                                                                         TWO, TABLE1));
    }

    private final static Symbol NM_TEST_SETUP = Lisp.internInPackage("NM-TEST-SETUP", "FCDB");

    private final static Symbol NM_CLONE_VERSION = Lisp.internInPackage("NM-CLONE-VERSION", "FCDB");

    private final static LispInteger ONE = Fixnum.constants[1];

    private final static LispInteger TWO = Fixnum.constants[2];

    private final static LispInteger THREE = Fixnum.constants[3];

    private final static Symbol NM_CREATE_TABLE = Lisp.internInPackage("NM-CREATE-TABLE", "FCDB");

    private final static Symbol TABLE1 = Lisp.internInPackage("TABLE1", "FCDB");

    private final static Symbol BLOB1 = Lisp.internInPackage("BLOB1", "FCDB");

    private final static Symbol IS = Lisp.internInPackage("IS", "FCDB");

    private final static Symbol NM_LOOKUP = Lisp.internInPackage("NM-LOOKUP", "FCDB");

    private final static Symbol NM_ROLLBACK = Lisp.internInPackage("NM-ROLLBACK", "FCDB");

    private final static Symbol NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");
}
