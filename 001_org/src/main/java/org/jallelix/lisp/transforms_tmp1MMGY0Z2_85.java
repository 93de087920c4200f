/*
 * Turns the version list that BRANCH returns for V and VERSIONS into an OR form. It adds one (=
 * VERSION_ ver) clause per element, in the same order, and each clause is made by the helper
 * object from transforms_tmp1MMGY0Z2_86.
 */
package org.jallelix.lisp;

// ARGS: (V VERSIONS)
public final class transforms_tmp1MMGY0Z2_85 extends CompiledPrimitive
{
    static final Symbol OR_SYMBOL;
    static final LispObject VERSION_EQUALS_FUNCTION;
    static final Symbol BRANCH_SYMBOL;
    
    @Override
    public final LispObject execute(final LispObject arg1, final LispObject arg2) {
        final LispThread thread = LispThread.currentThread();
        LispObject branch = thread.execute(transforms_tmp1MMGY0Z2_85.BRANCH_SYMBOL, arg1, arg2);
        // head is a dummy cons, so the loop can always append to tail's cdr without a special case
        // for the first element; head.cdr() is the real clause list.
        LispObject head = new Cons(Lisp.NIL);
        LispObject tail = head;
        thread._values = null;
        while (true) {
            // When BRANCH returns NIL, the loop exits at once and the result is (OR) with no
            // clauses.
            if (branch == Lisp.NIL) {
                thread._values = null;
                return new Cons(transforms_tmp1MMGY0Z2_85.OR_SYMBOL, head.cdr());
            }
            final Cons cons = (Cons)tail;
            tail = new Cons(thread.execute(transforms_tmp1MMGY0Z2_85.VERSION_EQUALS_FUNCTION, branch.car()));
            thread._values = null;
            cons.setCdr(tail);
            branch = branch.cdr();
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
    }
    
    static {
        BRANCH_SYMBOL = Lisp.internInPackage("BRANCH", "FCDB");
        OR_SYMBOL = Symbol.OR;
        VERSION_EQUALS_FUNCTION = new transforms_tmp1MMGY0Z2_86();
    }
    
    public transforms_tmp1MMGY0Z2_85() {
        super(Lisp.internInPackage("BRANCH-PREDICATE-UNOPT", "FCDB"), Lisp.readObjectFromString("(V VERSIONS)"));
    }
}
