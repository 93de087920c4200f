/*
 * Steps a list iterator, which is a cons cell of the list S. Forward, the next position is simply
 * the iterator's cdr. From the end, there is no back link, so it walks from the head of S to the
 * cons whose cdr is the iterator, making each backward step cost time proportional to the
 * position. When the iterator is the head itself there is no predecessor, and the value of
 * SEQUENCE::*EXHAUSTED* in the current thread is returned instead.
 */
package org.jallelix.lisp;

public final class ListIteratorStep extends CompiledPrimitive {
    static final Symbol EXHAUSTED_SYMBOL = Lisp.internInPackage("*EXHAUSTED*",
                                                                 "SEQUENCE");
    @Override
    public final LispObject execute(LispObject args,
                                    LispObject next) {
        LispThread thread = LispThread.currentThread();
        LispObject s = args.car();
        LispObject iterator = args.cdr().car();
        LispObject from_end = args.cdr().cdr().car();
        if(from_end != NIL) {
            if(iterator == s) {
                // Head of the list reached going backwards: returns the exhaustion marker bound in
                // this thread rather than a cons.
                return EXHAUSTED_SYMBOL.symbolValue(thread);
                }
            else {
                // Walk from the head to the cons just before the iterator.
                LispObject x = s;
                // Polls for a pending interrupt before and during the walk, so stepping back
                // through a long list can be interrupted.
                if(interrupted){ handleInterrupt(); }
                while (true) {
                    // Example: S = (a b c) with the iterator at (c); x starts at (a b c), its cdr
                    // (b c) is not the iterator, x becomes (b c), whose cdr is the iterator, so (b
                    // c) is returned.
                    if ( x.cdr() == iterator) {
                        break; }
                    if(interrupted){ handleInterrupt(); }
                    x = x.cdr(); }
                // Clears leftover multiple values so the caller sees only x.
                thread._values = null;
                return x;
                }
            }
        else {
            return iterator.cdr(); }
        }
    
    public ListIteratorStep() {
        super(NIL,
              readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)")); }
}
