/*
 * Pairs a condition type with its report text. The text is the printed form and is wrapped in a
 * fresh string each time a report is asked for.
 */
package org.jallelix.lisp;

/** A condition: its type and its report. */
public final class Condition extends LispObject {
    private final LispObject type;
    private final String report;

    Condition(LispObject type, String report) {
        this.type = type;
        this.report = report;
    }

    @Override
    LispObject typeOf() {
        return type;
    }

    @Override
    public LispObject typep(LispObject type) {
        // Every condition answers T for both CONDITION and ERROR, whatever its stored type.
        return type == Symbol.CONDITION || type == Symbol.ERROR ? T : super.typep(type);
    }

    public LispObject getConditionReport() {
        return new SimpleString(report);
    }

    @Override
    public String princToString() {
        return report;
    }
}
