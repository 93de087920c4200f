/*
 * Looks up an argument list in the bounded memo table shared with BoundedMemoize, whose slots hold
 * FN (0), BOUND (1), TABLE (2) and LAST (3). Entries are (args value) lists found by comparing
 * their car with EQUALP. A hit returns the cadr. A miss applies FN and stores the pair through a
 * BoundedMemoizeEntry closure built over the same bindings.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class MemoizeLookup extends CompiledClosure {

    // lookup precomputed value in memoized table
    @Override
    public final LispObject execute(LispObject[] args) {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        LispObject  ARG = args[0];
        LispObject TABLE = ctx[2].value;
        // entries are (args value) pairs, matched on their car with EQUALP
        LispObject result = TABLE.listp()
                            ? thread.execute(LIST_FIND, ARG, TABLE, NIL, EQUALP_FUNCTION, NIL, ZERO, thread.execute(LENGTH, TABLE), CAR_FUNCTION)
                            : thread.execute(VECTOR_FIND, ARG, TABLE, NIL, EQUALP_FUNCTION, NIL, ZERO, thread.execute(LENGTH, TABLE), CAR_FUNCTION);
        // A found entry is the whole (args value) list, so cadr extracts the value. For example,
        // the entry ((2 3) 5) yields 5.
        if (result != NIL) {
            return result.cadr();
        } else {
            // not cached yet: compute it and store it through the entry closure
            CompiledClosure partialClosure = (CompiledClosure)BoundedMemoize.ENTRY_FUNCTION;
            ClosureBinding[] ctx2 = new ClosureBinding[4];
            // The ClosureBinding objects are copied, not recreated. LAST, which the entry closure
            // advances, is therefore the same binding this closure and BoundedMemoize's entry
            // closure see.
            System.arraycopy(ctx, 0, ctx2, 0, ctx2.length);
            LispObject partialClosureMade = Lisp.makeCompiledClosure(partialClosure, ctx2);
            // The value is computed before the entry closure runs. If FN signals, neither TABLE
            // nor LAST changes.
            LispObject value = thread.execute(APPLY, ctx[0].value, ARG);
            thread._values = null;
            return partialClosureMade.execute(ARG, value);
        }
    }

    final static Symbol LIST_FIND = Lisp.internInPackage("LIST-FIND*", "SYSTEM");
    final static LispInteger ZERO = Fixnum.ZERO;
    final static Symbol LENGTH = Symbol.LENGTH;
    final static Symbol VECTOR_FIND = Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");
    final static Symbol APPLY = Symbol.APPLY;
    static LispObject CAR_FUNCTION;
    static LispObject EQUALP_FUNCTION;

    public MemoizeLookup() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, T));
    }

    private MemoizeLookup(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        // Both functions are static but assigned here. They stay null until a MemoizeLookup is
        // constructed, which BoundedMemoize's static initializer does.
        EQUALP_FUNCTION = Symbol.EQUALP.getSymbolFunctionOrDie().resolve();
        CAR_FUNCTION = Symbol.CAR.getSymbolFunctionOrDie().resolve();
    }
}
