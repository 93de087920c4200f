/*
 * Nameless no-argument primitive that always returns the shared fixnum 0.
 */
package org.jallelix.lisp;

public final class ReturnZero extends CompiledPrimitive {
    static final LispInteger ZERO = Fixnum.constants[0];
        
    public ReturnZero() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        return ZERO;
    }
}
