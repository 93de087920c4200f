/*
 * Method function that returns the LENGTH of the first element of its ARGS list and ignores the
 * next-method function.
 */
package org.jallelix.lisp;

public final class LengthMethod extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject args, LispObject next) {
        LispObject length = args.car().LENGTH();
        return length; }
    
    public LengthMethod() {
        super(NIL,
              readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)")); }
}
