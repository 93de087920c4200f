/*
 * Builds an UPDATE form that sets VERSION_ to the car of OFFSHOOT-BRANCH and keeps WHERE-CLAUSE.
 * The form ends with AND followed by the COW-PREDICATE computed from the branch's cdr and CAT.
 */
package org.jallelix.lisp;

// (DEFUN PARSER-MOVE (TAB CAT WHERE-CLAUSE OFFSHOOT-BRANCH)
//   (BACKQ-LIST* 'UPDATE TAB 'SET 'VERSION_ '= (CAR OFFSHOOT-BRANCH) WHERE-CLAUSE 'AND
//                (COW-PREDICATE (CDR OFFSHOOT-BRANCH) CAT)))
public final class parser2_tmpTDQRZPPP_65 extends CompiledPrimitive {

    final static Symbol BACKQ_LIST_STAR_SYMBOL = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
    final static Symbol UPDATE_SYMBOL = Lisp.internInPackage("UPDATE", "FCDB");
    final static Symbol SET_SYMBOL = Symbol.SET;
    final static Symbol VERSION_SYMBOL = Lisp.internInPackage("VERSION_", "FCDB");
    final static Symbol EQUALS_SYMBOL = Symbol.EQUALS;
    final static Symbol AND_SYMBOL = Symbol.AND;
    final static Symbol COW_PREDICATE_SYMBOL = Lisp.internInPackage("COW-PREDICATE", "FCDB");

    public parser2_tmpTDQRZPPP_65() {
        super(Lisp.internInPackage("PARSER-MOVE", "FCDB"),
            Lisp.readObjectFromString("(TAB CAT WHERE-CLAUSE OFFSHOOT-BRANCH)"));
    }

    @Override
    public final LispObject execute(LispObject tab, LispObject cat, LispObject where, LispObject offshoot) {
        final LispThread thread = LispThread.currentThread();
        final LispObject version = offshoot.car();
        // OFFSHOOT must be a cons: its car becomes the new version and its cdr goes to
        // COW-PREDICATE, and the predicate is computed before the form is built.
        final LispObject predicate = thread.execute(COW_PREDICATE_SYMBOL,offshoot.cdr(),cat);
        thread._values = null;
        // BACKQ-LIST* uses its last argument as the tail, as LIST* does, so version 5 and
        // predicate (P1 P2) give (UPDATE tab SET VERSION_ = 5 where AND P1 P2).
        return thread.execute(BACKQ_LIST_STAR_SYMBOL, new LispObject[] {
            UPDATE_SYMBOL,tab,SET_SYMBOL,VERSION_SYMBOL,EQUALS_SYMBOL,
            version,where,AND_SYMBOL,
            predicate });
    }
}
