/*
 * Defines NM-CLONE-VERSION-TEST, a fixed sequence of FCDB calls. It builds versions 2 and 3 from
 * version 1, then versions 4 and 5 from version 2, creating and dropping tables along the way and
 * checking each lookup through IS. Every step runs in order on the current thread, so each check
 * depends on the creates, commits and drops before it. The value returned is the result of the
 * last IS call.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_39 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_39()
    {
        super(Lisp.internInPackage("NM-CLONE-VERSION-TEST", "FCDB"), Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // NM-TEST-SETUP runs first so that the version and table calls below start from the state
        // it sets up.
        thread.execute(NM_TEST_SETUP);
        thread.execute(NM_CLONE_VERSION, ONE, TWO, THREE);
        thread.execute(NM_CREATE_TABLE, TWO, TABLE1, BLOB1);
        thread.execute(NM_COMMIT);
        thread.execute(IS, BLOB1, thread.execute(NM_LOOKUP, TWO, TABLE1));
        // Version 3 was cloned alongside version 2 before TABLE1 existed, so its lookup is
        // compared with the NM-NULL-LOOKUP result for TABLE1.
        thread.execute(IS, thread.execute(NM_NULL_LOOKUP, TABLE1), thread.execute(NM_LOOKUP,
                                                                                  THREE, TABLE1));
        // This clone comes after the commit, and the next check expects version 4 to see TABLE1
        // with BLOB1 from version 2.
        thread.execute(NM_CLONE_VERSION, TWO, FOUR, FIVE);
        thread.execute(IS, BLOB1, thread.execute(NM_LOOKUP, FOUR, TABLE1));
        thread.execute(NM_CREATE_TABLE, FOUR, TABLE2, BLOB2);
        thread.execute(IS, BLOB2, thread.execute(NM_LOOKUP, FOUR, TABLE2));
        // TABLE2 was created in version 4 only, so its sibling version 5 should look it up the
        // same as NM-NULL-LOOKUP.
        thread.execute(IS, thread.execute(NM_NULL_LOOKUP, TABLE2), thread.execute(NM_LOOKUP,
                                                                                  FIVE, TABLE2));
        // TABLE1 is dropped in version 4 only; the final check expects version 5, cloned from the
        // same parent, still to map TABLE1 to BLOB1.
        thread.execute(NM_DROP_TABLE, FOUR, TABLE1);
        thread.execute(IS, thread.execute(NM_NULL_LOOKUP, TABLE1), thread.execute(NM_LOOKUP,
                                                                                  FOUR, TABLE1));
        return thread.execute(IS, BLOB1, thread.execute(NM_LOOKUP, FIVE, TABLE1));
    }

    private final static Symbol NM_TEST_SETUP = Lisp.internInPackage("NM-TEST-SETUP", "FCDB");

    private final static Symbol NM_CLONE_VERSION = Lisp.internInPackage("NM-CLONE-VERSION", "FCDB");

    private final static LispInteger ONE = Fixnum.constants[1];

    private final static LispInteger TWO = Fixnum.constants[2];

    private final static LispInteger THREE = Fixnum.constants[3];

    private final static Symbol NM_CREATE_TABLE = Lisp.internInPackage("NM-CREATE-TABLE", "FCDB");

    private final static Symbol TABLE1 = Lisp.internInPackage("TABLE1", "FCDB");

    private final static Symbol BLOB1 = Lisp.internInPackage("BLOB1", "FCDB");

    private final static Symbol NM_COMMIT = Lisp.internInPackage("NM-COMMIT", "FCDB");

    private final static Symbol IS = Lisp.internInPackage("IS", "FCDB");

    private final static Symbol NM_LOOKUP = Lisp.internInPackage("NM-LOOKUP", "FCDB");

    private final static Symbol NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");

    private final static LispInteger FOUR = Fixnum.constants[4];

    private final static LispInteger FIVE = Fixnum.constants[5];

    private final static Symbol TABLE2 = Lisp.internInPackage("TABLE2", "FCDB");

    private final static Symbol BLOB2 = Lisp.internInPackage("BLOB2", "FCDB");

    private final static Symbol NM_DROP_TABLE = Lisp.internInPackage("NM-DROP-TABLE", "FCDB");
}
