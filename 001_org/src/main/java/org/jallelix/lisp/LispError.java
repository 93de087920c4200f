package org.jallelix.lisp;

/** A signalled Lisp error; its message is the condition's report. */
public final class LispError extends RuntimeException {
    LispError(Condition condition) {
        // Only the report text is kept, not the condition itself.
        super(condition.princToString());
    }
}
