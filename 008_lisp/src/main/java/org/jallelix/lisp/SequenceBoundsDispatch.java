/*
 * Method function that hands its whole ARGS list to a shared SequenceBoundsClosure through APPLY,
 * so keyword parsing and defaults happen there; NEXT-EMFUN is ignored.
 */
package org.jallelix.lisp;

public final class SequenceBoundsDispatch extends CompiledPrimitive {
    static final LispObject BOUNDS_CLOSURE = new SequenceBoundsClosure();
    static final Symbol APPLY_SYMBOL = Symbol.APPLY;
    
    @Override
    public final LispObject execute(LispObject args, LispObject next_emfun) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(APPLY_SYMBOL, BOUNDS_CLOSURE, args); }
    
    public SequenceBoundsDispatch() {
        super(NIL, readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)")); }
}
