/*
 * Nameless zero-argument function that returns the list (0 0).
 */
package org.jallelix.lisp;

/**
 * Returns the constant list {@code (0 0)}.
 */
public final class io_tmpXQEEJCLT_6 extends CompiledPrimitive {

    /**
     * The list is read once and the same object is returned on every call.
     */
    static final LispObject LIST_VALUE =
            Lisp.readObjectFromString("(#1=0 #1# )");
    @Override
    public final LispObject execute() {
        return LIST_VALUE;
    }

    public io_tmpXQEEJCLT_6() {
        super(Lisp.NIL, Lisp.NIL);
    }

}
