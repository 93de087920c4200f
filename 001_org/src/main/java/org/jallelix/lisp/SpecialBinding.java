package org.jallelix.lisp;

/** One dynamic binding of a special variable, linked to the binding made before it. */
public final class SpecialBinding {
    /**
     * Symbol and link are fixed. Only value may change, so SETQ on a bound special updates this
     * binding instead of pushing a new one.
     */
    final LispObject symbol;
    public LispObject value;
    final SpecialBinding next;

    SpecialBinding(LispObject symbol, LispObject value, SpecialBinding next) {
        this.symbol = symbol;
        this.value = value;
        this.next = next;
    }
}
