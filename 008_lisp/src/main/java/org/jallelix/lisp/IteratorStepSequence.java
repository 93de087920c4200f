/*
 * Method function for ITERATOR-STEP on a general sequence. It moves the integer index one step:
 * down when FROM-END is non-NIL and up otherwise, so 4 becomes 3 or 5.
 */
package org.jallelix.lisp;

public final class IteratorStepSequence extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject args, LispObject next) {
        // ARGS is (S ITERATOR FROM-END); S itself is not needed.
        LispObject iterator = args.cdr().car();
        LispObject from_end = args.cdr().cdr().car();
        if(from_end != NIL) {
            return iterator.
                subtract(1); }
        else {
            return iterator.
                incr(); }
        }

    public IteratorStepSequence() {
        super(NIL,
              readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)")); }
}
