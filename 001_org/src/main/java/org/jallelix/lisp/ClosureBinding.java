package org.jallelix.lisp;

/** A variable closed over by one or more closures, which all see its changes. */
public final class ClosureBinding {
    /**
     * Shared by reference, so an assignment through one closure is seen by all.
     */
    public LispObject value;

    public ClosureBinding(LispObject value) {
        this.value = value;
    }
}
