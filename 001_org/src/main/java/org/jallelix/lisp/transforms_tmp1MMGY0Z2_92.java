/*
 * Returns the six-element list (SELECT * FROM NAME WHERE p), where p is BRANCH-PREDICATE applied
 * to VERSION and VERSIONS. NAME is placed as given, so the symbol TABLE1 yields (SELECT * FROM
 * TABLE1 WHERE p).
 */
package org.jallelix.lisp;

// ARGS: (NAME VERSION VERSIONS)
public final class transforms_tmp1MMGY0Z2_92 extends CompiledPrimitive
{
    static final Symbol SELECT_SYMBOL;
    static final Symbol WHERE_SYMBOL;
    static final Symbol BRANCH_PREDICATE_SYMBOL;
    static final Symbol FROM_SYMBOL;
    static final Symbol BACKQ_LIST_SYMBOL;
    static final Symbol STAR_SYMBOL;
    
    @Override
    public final LispObject execute(final LispObject arg1, final LispObject arg2, final LispObject arg3) {
        final LispThread thread = LispThread.currentThread();
        final Symbol backq_list_symbol = BACKQ_LIST_SYMBOL;
        final Symbol select_symbol = SELECT_SYMBOL;
        final Symbol star_symbol = STAR_SYMBOL;
        final Symbol from_symbol = FROM_SYMBOL;
        final Symbol where_symbol = WHERE_SYMBOL;
        // The predicate is computed before the list is assembled. Its multiple values are then
        // cleared, so only BACKQ-LIST's result reaches the caller.
        final LispObject branch_predicate = thread.execute(BRANCH_PREDICATE_SYMBOL, arg2, arg3);
        thread._values = null;
        return thread.execute(backq_list_symbol, select_symbol, star_symbol, from_symbol, arg1, where_symbol, branch_predicate);
    }
    
    static {
        // SELECT, FROM and WHERE are interned in FCDB while * comes from Symbol.STAR, so the built
        // form uses exactly those symbol objects.
        BACKQ_LIST_SYMBOL = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
        SELECT_SYMBOL = Lisp.internInPackage("SELECT", "FCDB");
        STAR_SYMBOL = Symbol.STAR;
        FROM_SYMBOL = Lisp.internInPackage("FROM", "FCDB");
        WHERE_SYMBOL = Lisp.internInPackage("WHERE", "FCDB");
        BRANCH_PREDICATE_SYMBOL = Lisp.internInPackage("BRANCH-PREDICATE", "FCDB");
    }
    
    public transforms_tmp1MMGY0Z2_92() {
        super(Lisp.internInPackage("BRANCH-SELECT", "FCDB"), Lisp.readObjectFromString("(NAME VERSION VERSIONS)"));
    }
}
