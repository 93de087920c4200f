/*
 * Closure body built by GENERATE-UPDATE-UPDATE: from its captured BRANCH and RANGE-MAX value plus
 * its TAB, SET-COL-2 and BRANCH arguments it assembles an UPDATE form and returns it wrapped in a
 * one-element list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_61 extends CompiledClosure {
    static final Symbol BACKQ_LIST_STAR = internInPackage("BACKQ-LIST*", "SYSTEM"), // sys
            P_CAT = internInPackage("*P-CAT*", "FCDB"),
    COW_PREDICATE = internInPackage("COW-PREDICATE", "FCDB"),
            AND = Symbol.AND, COMMA = internInPackage(",", "FCDB"),
            EQUALS = Symbol.EQUALS,
            VERSION_ = internInPackage("VERSION_", "FCDB"),
            SET = Symbol.SET,
            UPDATE = internInPackage("UPDATE", "FCDB");

    public transformer_tmpJE1MKS8D_61() {
        // Five required arguments to match execute, with no optional or keyword parameters.
        this(new ArgumentListProcessor(null, 5,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    // the argument processor needs a reference back to this closure
    private transformer_tmpJE1MKS8D_61(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject TREE,
            LispObject TAB, LispObject SET_COL_1, LispObject SET_COL_2, LispObject BRANCH) {
        final LispThread thread = LispThread.currentThread();
        // ctx holds the bindings given to makeCompiledClosure: slot 0 is the captured branch and
        // slot 1 the RANGE-MAX result.
        ClosureBinding[] closureBindings = super.ctx;
        // BACKQ-LIST* uses its last argument as the tail, so the COW-PREDICATE list, built from
        // slot 0 and the current *P-CAT*, follows AND directly rather than being nested as one
        // element.
        LispObject[] args = new LispObject[] {UPDATE, TAB, SET, VERSION_, EQUALS, closureBindings[1].value,
                COMMA, SET_COL_2, BRANCH, AND,
                thread.execute(COW_PREDICATE, closureBindings[0].value, P_CAT.symbolValue(thread))};
        thread.clearValues();
        return new Cons(
                thread.execute(BACKQ_LIST_STAR, args));
    }
}
