/*
 * Builds a SQL-like self-join as the ten-element list (SELECT (. B1 *) FROM sel B1 |,| sel B2
 * WHERE c), where sel is A-BRANCH-SELECT used once per alias. The condition c is an AND of one (=
 * (. B1 k) (. B2 k)) clause per key column, each made by transforms_tmp1MMGY0Z2_95. That is
 * followed by (< (. B1 VERSION_) (. B2 VERSION_)).
 */
package org.jallelix.lisp;

// ARGS: (A-BRANCH-SELECT KEY)
public final class transforms_tmp1MMGY0Z2_94 extends CompiledPrimitive
{
    static final Symbol BACKQ_APPEND_SYMBOL;
    static final Symbol B2_SYMBOL;
    static final Symbol WHERE_SYMBOL;
    static final Symbol B1_SYMBOL;
    static final LispObject WHERE_CONDITION;
    static final Symbol FROM_SYMBOL;
    static final LispObject DOT_B1_STAR;
    static final Symbol SELECT_SYMBOL;
    static final LispObject JOIN_CONDITION_FUNCTION;
    static final Symbol COMMA_SYMBOL;
    static final Symbol BACKQ_LIST_SYMBOL;
    static final Symbol AND_SYMBOL;

    @Override
    public final LispObject execute(final LispObject arg1, final LispObject arg2) {
        final LispThread thread = LispThread.currentThread();
        final Symbol backq_list_symbol = BACKQ_LIST_SYMBOL;
        // Slots 0 to 8 are filled now. Slot 9, the AND condition, is filled only when the key loop
        // ends, just before BACKQ-LIST turns the array into a list.
        final LispObject[] array = new LispObject[10];
        array[0] = SELECT_SYMBOL;
        array[1] = transforms_tmp1MMGY0Z2_94.DOT_B1_STAR;
        array[2] = transforms_tmp1MMGY0Z2_94.FROM_SYMBOL;
        array[3] = arg1;
        array[4] = transforms_tmp1MMGY0Z2_94.B1_SYMBOL;
        array[5] = transforms_tmp1MMGY0Z2_94.COMMA_SYMBOL;
        array[6] = arg1;
        array[7] = transforms_tmp1MMGY0Z2_94.B2_SYMBOL;
        array[8] = transforms_tmp1MMGY0Z2_94.WHERE_SYMBOL;
        final Symbol add_symbol = transforms_tmp1MMGY0Z2_94.AND_SYMBOL;
        final Symbol backq_append_symbol = BACKQ_APPEND_SYMBOL;
        LispObject keys = arg2;
        // head is a dummy cons: the loop appends each new clause to tail's cdr, so head.cdr() is
        // the clause list in key order.
        final LispObject head = new Cons(Lisp.NIL);
        LispObject tail = head;
        while (true) {
            if (keys == Lisp.NIL) {
                thread._values = null;
                // BACKQ-APPEND places the version comparison after the key clauses. KEY (ID) gives
                // (AND (= (. B1 ID) (. B2 ID)) (< (. B1 VERSION_) (. B2 VERSION_))). An empty KEY
                // leaves only the comparison, as (AND (< ...)).
                array[9] = new Cons(add_symbol, thread.execute(backq_append_symbol, head.cdr(), transforms_tmp1MMGY0Z2_94.WHERE_CONDITION));
                return thread.execute(backq_list_symbol, array);
            }
            final Cons lastCons = (Cons)tail;
            tail = new Cons(thread.execute(transforms_tmp1MMGY0Z2_94.JOIN_CONDITION_FUNCTION, keys.car()));
            thread._values = null;
            lastCons.setCdr(tail);
            keys = keys.cdr();
            // Checks the interrupt flag on each pass, so a long key list can still be interrupted.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
    }
    
    static {
        BACKQ_LIST_SYMBOL = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
        SELECT_SYMBOL = Lisp.internInPackage("SELECT", "FCDB");
        DOT_B1_STAR = Lisp.readObjectFromString("(|.| B1 *)");
        FROM_SYMBOL = Lisp.internInPackage("FROM", "FCDB");
        B1_SYMBOL = Lisp.internInPackage("B1", "FCDB");
        COMMA_SYMBOL = Lisp.internInPackage(",", "FCDB");
        B2_SYMBOL = Lisp.internInPackage("B2", "FCDB");
        WHERE_SYMBOL = Lisp.internInPackage("WHERE", "FCDB");
        AND_SYMBOL = Symbol.AND;
        BACKQ_APPEND_SYMBOL = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
        WHERE_CONDITION = Lisp.readObjectFromString("((< (#1=|.| B1 #2=VERSION_) (#1#  B2 #2# )))");
        JOIN_CONDITION_FUNCTION = new transforms_tmp1MMGY0Z2_95();
    }
    
    public transforms_tmp1MMGY0Z2_94() {
        super(Lisp.internInPackage("BRANCH-SHADOW", "FCDB"), Lisp.readObjectFromString("(A-BRANCH-SELECT KEY)"));
    }
}
