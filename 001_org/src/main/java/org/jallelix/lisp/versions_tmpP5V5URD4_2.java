/*
 * Chooses, from a list of version trees, the tree whose head version is smallest. It maps each
 * tree to its head with VERSION_HEAD, reduces the heads with MIN, and then uses POSITION to find
 * where that minimum sits.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## min-version trees => tree
// Returns the element of trees whose head version is the smallest.
public final class versions_tmpP5V5URD4_2 extends CompiledPrimitive
{
    static final Symbol POSITION_SYMBOL = Symbol.POSITION;

    static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;

    /**
     * Gives a cons its car and gives an atom itself, so that leaves and subtrees compare by their
     * version.
     */
    static final LispObject VERSION_HEAD;

    static {
        VERSION_HEAD = new versions_tmpP5V5URD4_3();
    }

    static LispObject MIN_FUNCTION;

    public versions_tmpP5V5URD4_2() {
        super(internInPackage("MIN-VERSION", "FCDB"),
              readObjectFromString("(TREES)"));
        // Resolved when an instance is built. execute depends on a constructor having run first.
        MIN_FUNCTION = Symbol.MIN.getSymbolFunctionOrDie().resolve();
    }

    @Override
    public final LispObject execute(LispObject arg0) {
        LispThread thread = LispThread.currentThread();
        LispObject rest = arg0;
        // A dummy first cell lets every head be appended the same way. The real list begins at
        // heads.cdr().
        LispObject heads = new Cons(NIL);
        LispObject tail = heads;
        while (true) {
            if (rest != NIL) {
                LispObject last = tail;
                tail = new Cons(thread.execute(VERSION_HEAD, rest.car()));
                thread._values = null;
                ((Cons)last).setCdr(tail);
                rest = rest.cdr();
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
            } else {
                thread._values = null;
                LispObject headList = heads.cdr();
                // Trees (((3 x) 1 (2))) give heads (3 1 2), a minimum of 1 and a position of 1, so
                // 1 is returned. On ties POSITION returns the first index, so the earliest tree
                // wins.
                return arg0.NTH(thread.execute(POSITION_SYMBOL, thread.execute(REDUCE_SYMBOL, MIN_FUNCTION, headList), headList).intValue());
            }
        }
    }
}
