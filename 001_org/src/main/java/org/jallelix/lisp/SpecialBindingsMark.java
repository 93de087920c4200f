package org.jallelix.lisp;

/** The dynamic bindings of a thread at one point, to return to when a binding form exits. */
public final class SpecialBindingsMark {
    final SpecialBinding bindings;

    /**
     * Holds the head of the chain as it was. Going back to it drops every binding made since.
     */
    SpecialBindingsMark(SpecialBinding bindings) {
        this.bindings = bindings;
    }
}
