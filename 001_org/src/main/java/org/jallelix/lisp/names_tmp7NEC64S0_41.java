/*
 * Defines NM-DELETE-VERSIONS-TEST. After NM-TEST-SETUP it derives versions 2 and 3 from version 1,
 * creates TABLE2 in version 2 and TABLE3 in version 3, then deletes version 2 only. It checks that
 * TABLE2 in version 2 now looks up like NM-NULL-LOOKUP and that TABLE3 in version 3 still maps to
 * BLOB3, and it returns that last IS result.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_41 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_41()
    {
        super(Lisp.internInPackage("NM-DELETE-VERSIONS-TEST", "FCDB"), Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        thread.execute(NM_TEST_SETUP);
        thread.execute(NM_CLONE_VERSION, ONE, TWO, THREE);
        thread.execute(NM_CREATE_TABLE, TWO, TABLE2, BLOB2);
        thread.execute(NM_CREATE_TABLE, THREE, TABLE3, BLOB3);
        // VERSIONS_ARG is passed as one list argument rather than as separate numbers; it is read
        // once from (2) when the class loads.
        thread.execute(NM_DELETE_VERSIONS, VERSIONS_ARG);
        thread.execute(IS, thread.execute(NM_NULL_LOOKUP, TABLE2), thread.execute(NM_LOOKUP,
                                                                                  TWO, TABLE2));
        // Version 3 shares version 1 as its parent with version 2, so this check shows that
        // deleting version 2 leaves its sibling's table in place.
        return thread.execute(IS, BLOB3, thread.execute(NM_LOOKUP, THREE, TABLE3));
    }

    private final static Symbol NM_TEST_SETUP = Lisp.internInPackage("NM-TEST-SETUP", "FCDB");

    private final static Symbol NM_CLONE_VERSION = Lisp.internInPackage("NM-CLONE-VERSION", "FCDB");

    private final static LispInteger ONE = Fixnum.constants[1];

    private final static LispInteger TWO = Fixnum.constants[2];

    private final static LispInteger THREE = Fixnum.constants[3];

    private final static Symbol NM_CREATE_TABLE = Lisp.internInPackage("NM-CREATE-TABLE", "FCDB");

    private final static Symbol TABLE2 = Lisp.internInPackage("TABLE2", "FCDB");

    private final static Symbol BLOB2 = Lisp.internInPackage("BLOB2", "FCDB");

    private final static Symbol TABLE3 = Lisp.internInPackage("TABLE3", "FCDB");

    private final static Symbol BLOB3 = Lisp.internInPackage("BLOB3", "FCDB");

    private final static Symbol NM_DELETE_VERSIONS = Lisp.internInPackage("NM-DELETE-VERSIONS", "FCDB");

    private final static LispObject VERSIONS_ARG = Lisp.readObjectFromString("(2)");

    private final static Symbol IS = Lisp.internInPackage("IS", "FCDB");

    private final static Symbol NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");

    private final static Symbol NM_LOOKUP = Lisp.internInPackage("NM-LOOKUP", "FCDB");
}
