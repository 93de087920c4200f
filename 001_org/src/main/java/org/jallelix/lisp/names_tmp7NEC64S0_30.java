/*
 * Undo closure built by NM-COW-UNDO. Binding slot 0 holds a version and slot 1 the record that
 * version had before NM-COW copied it. Running it takes one count from the record now stored for
 * the version, adds one count back to the saved record, and stores the saved record under the
 * version again.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_30 extends CompiledClosure {
    static final Symbol GETHASH = Symbol.GETHASH;

    static final Symbol NAMES = Lisp.internInPackage("*NAMES*", "FCDB");

    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");

    static final Symbol REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");

    static final Symbol PUTHASH = Symbol.PUTHASH;

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] binding = this.ctx;
        LispObject current = thread.execute(GETHASH, binding[0].value, NAMES.symbolValue(thread));
        thread._values = null;
        thread.execute(REQUIRE_TYPE, current, REFERENCED_OBJ);
        // Example: after NM-COW splits a record with count 3, the copy has 1 and the old record
        // has 2. This closure leaves the copy at 0 and the old record at 3, with the version
        // pointing at the old record.
        LispObject decremented = current.getSlotValue_0().subtract(1);
        thread.execute(REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(), decremented, current);
        LispObject previous = binding[1].value;
        thread.execute(REQUIRE_TYPE, previous, REFERENCED_OBJ);
        LispObject incremented = previous.getSlotValue_0().incr();
        thread.execute(REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(), incremented, previous);
        thread._values = null;
        return thread.execute(PUTHASH, binding[0].value, NAMES.symbolValue(thread), binding[1].value);
    }

    public names_tmp7NEC64S0_30() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private names_tmp7NEC64S0_30(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
