/*
 * Builds an update form for one chain as the list (UPDATE table SET VERSION_ EQUALS last WHERE
 * clause). The chain's last version becomes the new value, and the clause is whatever a
 * chains_tmpSZTLXP80_11 instance returns for all the versions before the last. For chain (1 2 3),
 * the value is 3 and the helper receives (1 2).
 */
package org.jallelix.lisp;

// ### update-cow-version
public final class UpdateCowVersion extends CompiledPrimitive
{

    @Override
    public final LispObject execute(LispObject chain, LispObject table)
    {
        LispThread thread = LispThread.currentThread();
        final Symbol backqList = BACKQ_LIST;

        Symbol updat = UPDATE;
        Symbol set = SET;
        Symbol version = VERSION;
        Symbol equals = EQUALS;
        Symbol where = WHERE;

        // LAST returns the final cons, so car gives the last version; an empty chain yields NIL.
        LispObject version1 =  thread.execute(LAST, chain).car();

        LispObject bWhere = new chains_tmpSZTLXP80_11();
        LispObject bXform = thread.execute(BUTLAST, chain);
        thread._values = null;
        bWhere = bWhere.execute(bXform);
        thread._values = null;

        return thread.execute(backqList, updat, table, set, version, equals, version1, where, bWhere);
    }

    // ### backq-list
    static final Symbol BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM"),
            UPDATE = Lisp.internInPackage("UPDATE", "FCDB"),
            SET = Symbol.SET,
            VERSION = Lisp.internInPackage("VERSION_", "FCDB"),
            EQUALS = Symbol.EQUALS,
            LAST = Symbol.LAST,
            WHERE = Lisp.internInPackage("WHERE", "FCDB"),
            BUTLAST = Symbol.BUTLAST;

    public UpdateCowVersion()
    {
        super(Lisp.internInPackage("UPDATE-COW-VERSION",
                                                    "FCDB"),
              Lisp.readObjectFromString("(CHAIN TABLE)"));
    }
}
