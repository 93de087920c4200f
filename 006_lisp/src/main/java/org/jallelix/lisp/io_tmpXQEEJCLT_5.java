/*
 * Defines a nameless function with no parameters that returns NIL on every call.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_5 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        return Lisp.NIL;
    }

    public io_tmpXQEEJCLT_5() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
