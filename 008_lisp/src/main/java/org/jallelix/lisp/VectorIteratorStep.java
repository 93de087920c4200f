/*
 * Method function for ITERATOR-STEP on vectors. It moves the integer index by one, down when
 * FROM-END is non-NIL and up otherwise, so index 0 steps to -1 or 1.
 */
package org.jallelix.lisp;

public final class VectorIteratorStep extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject args, LispObject next) {
        // ARGS is (S ITERATOR FROM-END); the vector S itself is not read.
        LispObject iterator = args.cdr().car();
        LispObject from_end = args.cdr().cdr().car();
        if(from_end != NIL) {
            return iterator.
                subtract(1); }
        else {
            return iterator.
                incr(); }
        }

    public VectorIteratorStep() {
        super(NIL,
              readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)")); }
}
