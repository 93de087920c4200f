/*
 * A closure body that forwards one version argument to SELECT-COW, together with cat, table and
 * where taken from context slots 0, 1 and 2. SELECT-COW receives them in the order cat, version,
 * table, where, which differs from the context order. The public constructor declares exactly one
 * required argument and no optional or keyword parameters. It also links the argument processor
 * back to this closure before the closure is used.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_106 extends CompiledClosure
{
    static final Symbol SELECT_COW_SYMBOL =
         Lisp.internInPackage("SELECT-COW", "FCDB");
    public final LispObject execute(final LispObject arg0) {
        final ClosureBinding[] CTX = ctx; 
        final LispThread thread = LispThread.currentThread();
// #_selectCow cat version table where
        final Symbol SELECT_COW_SYMBOL2 = SELECT_COW_SYMBOL;
        final LispObject CAT = CTX[0].value;
        final LispObject VERSION = arg0;
        final LispObject TABLE = CTX[1].value;
        final LispObject WHERE = CTX[2].value;
        return thread.execute(SELECT_COW_SYMBOL2,
                              CAT,
                              VERSION,
                              TABLE,
                              WHERE);
    }

    public transforms_tmp1MMGY0Z2_106() {
        this(new ArgumentListProcessor(null, 1,
        new ArgumentListProcessor.OptionalParam[] {},
        new ArgumentListProcessor.KeywordParam[] {}, false, false, null));
    }

    private transforms_tmp1MMGY0Z2_106(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
