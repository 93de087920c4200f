package org.jallelix.lisp;

/** A signalled Lisp error, carrying its condition. */
public final class LispError extends RuntimeException {
    private final Condition condition;

    LispError(Condition condition) {
        super(condition.princToString());
        this.condition = condition;
    }

    public Condition getCondition() {
        return condition;
    }
}
