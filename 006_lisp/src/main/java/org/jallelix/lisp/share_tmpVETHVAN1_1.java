/*
 * Registers DEDUP with one parameter, which calls REMOVE-DUPLICATES with EQUALP as the test and
 * :FROM-END T. As a result, the first occurrence of each EQUALP-equal element is kept and order is
 * preserved.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_1 extends CompiledPrimitive {

    final static Symbol REMOVE_DUPLICATES = Symbol.REMOVE_DUPLICATES;

    final static Symbol TEST = Keyword.TEST;

    static LispObject EQUALP_FUNCTION;

    final static Symbol FROM_END = Keyword.FROM_END;

    public share_tmpVETHVAN1_1() {
        super(Lisp.internInPackage("DEDUP", "FCFS"), Lisp.readObjectFromString("(HASHES)"));
        // EQUALP_FUNCTION is static but assigned only here, so execute depends on an instance
        // having been constructed first.
        EQUALP_FUNCTION = Symbol.EQUALP.getSymbolFunctionOrDie().resolve();
    }

    @Override
    public final LispObject execute(LispObject arg) {
        return LispThread.currentThread().execute(REMOVE_DUPLICATES, arg, TEST, EQUALP_FUNCTION, FROM_END, Lisp.T);
    }

}
