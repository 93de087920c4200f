package org.jallelix.lisp;

public final class BoundedMemoizeEntry extends CompiledClosure {

    // insert new entry into memoized table at next storage location
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        LispObject TABLE = ctx[2].value;
        thread._values = null;
        // next slot is (LAST + 1) mod BOUND, so old entries get overwritten in turn
        LispObject idx = Lisp.multipleValueList(thread.execute(FLOOR, ctx[3].value.incr(), ctx[1].value)).NTH(1);
        // LAST is updated before the store, so the next call starts from this slot.
        ctx[3].value = idx;
        LispObject cons = new Cons(arg1, new Cons(arg2));
        TABLE.aset(idx.intValue(), cons);
        // Returns the stored value, so a caller can pass on the result of a miss directly.
        return cons.cadr();
    }

    final static Symbol FLOOR = Symbol.FLOOR;

    public BoundedMemoizeEntry() {
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
    }

    private BoundedMemoizeEntry(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
