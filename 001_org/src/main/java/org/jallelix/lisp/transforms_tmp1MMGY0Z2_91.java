/*
 * Calls BRANCH-SELECT with TABLE1, 3 and (1 2 3), and builds (SELECT * FROM TABLE1 WHERE p), where
 * p is BRANCH-PREDICATE on 3 and a second (1 2 3). It passes both to IS. Because the expected
 * value is built from BRANCH-PREDICATE rather than read as a literal, it follows whatever
 * BRANCH-PREDICATE currently returns.
 */
package org.jallelix.lisp;

// ARGS: ()
public final class transforms_tmp1MMGY0Z2_91 extends CompiledPrimitive
{
    static final LispObject TREE_LIST_2;
    static final Symbol BRANCH_PREDICATE_SYMBOL;
    static final Symbol TABLE1_SYMBOL;
    static final LispObject TREE_LIST;
    static final LispInteger THREE;
    static final Symbol BRANCH_SELECT_SYMBOL;
    static final Symbol BACKQ_LIST_SYMBOL;
    static final Symbol SELECT_SYMBOL;
    static final Symbol STAR_SYMBOL;
    static final Symbol FROM_SYMBOL;
    static final Symbol WHERE_SYMBOL;
    static final Symbol IS_SYMBOL;
    
    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol is_symbol = IS_SYMBOL;
        // BRANCH-SELECT runs before BRANCH-PREDICATE. Both receive the same THREE fixnum but
        // different list objects.
        final LispObject branch_select = thread.execute(BRANCH_SELECT_SYMBOL, transforms_tmp1MMGY0Z2_91.TABLE1_SYMBOL, transforms_tmp1MMGY0Z2_91.THREE, transforms_tmp1MMGY0Z2_91.TREE_LIST);
        final Symbol backq_list_symbol = BACKQ_LIST_SYMBOL;
        final Symbol select_symbol = SELECT_SYMBOL;
        final Symbol star_symbol = STAR_SYMBOL;
        final Symbol from_symbol = FROM_SYMBOL;
        final Symbol table1_symbol = transforms_tmp1MMGY0Z2_91.TABLE1_SYMBOL;
        final Symbol where_symbol = WHERE_SYMBOL;
        final LispObject branch_predicate = thread.execute(transforms_tmp1MMGY0Z2_91.BRANCH_PREDICATE_SYMBOL, transforms_tmp1MMGY0Z2_91.THREE, transforms_tmp1MMGY0Z2_91.TREE_LIST_2);
        thread._values = null;
        // BACKQ-LIST turns these six objects into a fresh six-element list, for example (SELECT *
        // FROM TABLE1 WHERE (OR ...)) when the predicate is an OR form.
        final LispObject execute = thread.execute(backq_list_symbol, select_symbol, star_symbol, from_symbol, table1_symbol, where_symbol, branch_predicate);
        thread._values = null;
        return thread.execute(is_symbol, branch_select, execute);
    }
    
    static {
        IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
        BRANCH_SELECT_SYMBOL = Lisp.internInPackage("BRANCH-SELECT", "FCDB");
        TABLE1_SYMBOL = Lisp.internInPackage("TABLE1", "FCDB");
        THREE = Fixnum.constants[3];
        TREE_LIST = Lisp.readObjectFromString("(1 2 3)");
        BACKQ_LIST_SYMBOL = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
        SELECT_SYMBOL = Lisp.internInPackage("SELECT", "FCDB");
        STAR_SYMBOL = Symbol.STAR;
        FROM_SYMBOL = Lisp.internInPackage("FROM", "FCDB");
        WHERE_SYMBOL = Lisp.internInPackage("WHERE", "FCDB");
        BRANCH_PREDICATE_SYMBOL = Lisp.internInPackage("BRANCH-PREDICATE", "FCDB");
        // Read separately from TREE_LIST, so it is a distinct list with equal contents.
        TREE_LIST_2 = Lisp.readObjectFromString("(1 2 3)");
    }
    
    public transforms_tmp1MMGY0Z2_91() {
        super(Lisp.internInPackage("BRANCH-SELECT-TEST", "FCDB"), Lisp.NIL);
    }
}
