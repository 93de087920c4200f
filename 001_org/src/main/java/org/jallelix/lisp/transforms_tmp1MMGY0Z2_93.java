/*
 * Calls V-TABLE with the symbol MY-BRANCH-SELECT and the key (ID), then gives that result and a
 * literal expected list to IS and returns IS's result.
 */
package org.jallelix.lisp;

// ARGS: ()
public final class transforms_tmp1MMGY0Z2_93 extends CompiledPrimitive
{
    static final LispObject EXPECTED_SELECT;
    static final LispObject KEY_COLUMNS;
    static final Symbol MY_BRANCH_SELECT_SYMBOL;
    static final Symbol V_TABLE_SYMBOL;
    static final Symbol IS_SYMBOL;

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol is_symbol = IS_SYMBOL;
        final LispObject v_table = thread.execute(V_TABLE_SYMBOL, transforms_tmp1MMGY0Z2_93.MY_BRANCH_SELECT_SYMBOL, transforms_tmp1MMGY0Z2_93.KEY_COLUMNS);
        final LispObject expected_select = transforms_tmp1MMGY0Z2_93.EXPECTED_SELECT;
        thread._values = null;
        return thread.execute(is_symbol, v_table, expected_select);
    }
    
    static {
        IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
        V_TABLE_SYMBOL = Lisp.internInPackage("V-TABLE", "FCDB");
        MY_BRANCH_SELECT_SYMBOL = Lisp.internInPackage("MY-BRANCH-SELECT", "FCDB");
        KEY_COLUMNS = Lisp.readObjectFromString("(ID)");
        // The expected value is a one-element list holding (EXCEPT MY-BRANCH-SELECT s). Here s is
        // the form BRANCH-SHADOW in transforms_tmp1MMGY0Z2_94 builds for MY-BRANCH-SELECT and
        // (ID): a self-join on equal ID where B1's VERSION_ is less than B2's. The embedded
        // newlines are only whitespace to the reader.
        EXPECTED_SELECT = Lisp.readObjectFromString("((EXCEPT #1=MY-BRANCH-SELECT (SELECT (#2=|.| #3=B1 *) FROM #1#  #3#  |,| #1#  #4=B2 \nWHERE (AND (= (#2#  #3#  #5=ID) (#2#  #4#  #5# )) (< (#2#  #3#  #6=VERSION_) (#2#  \n#4#  #6# ))))))");
    }
    
    public transforms_tmp1MMGY0Z2_93() {
        super(Lisp.internInPackage("V-TABLE-TEST", "FCDB"), Lisp.NIL);
    }
}
