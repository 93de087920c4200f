/*
 * Called with prefix, elements and suffix. It wraps each element of the captured list from binding
 * 0 as (, element) using parser2_tmpTDQRZPPP_95. It then passes prefix, elements, the symbols ,,
 * VERSION_ and INTEGER, the wrapped list, and suffix to BACKQ-LIST in that order.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_94 extends CompiledClosure {
    static final LispObject VERSION_FUNCTION;
    static final Symbol INTEGER;
    static final Symbol VERSION_;
    static final Symbol COMMA;
    static final Symbol BACKQ_LIST;
    static {
        BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
        COMMA = Lisp.internInPackage(",", "FCDB");
        VERSION_ = Lisp.internInPackage("VERSION_", "FCDB");
        INTEGER = Symbol.INTEGER;
        VERSION_FUNCTION = new parser2_tmpTDQRZPPP_95();
    }
    public LispObject execute(final LispObject prefix, final LispObject elements, final LispObject suffix) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final Symbol backquoteList = parser2_tmpTDQRZPPP_94.BACKQ_LIST;
        final Symbol comma = parser2_tmpTDQRZPPP_94.COMMA;
        final Symbol version = parser2_tmpTDQRZPPP_94.VERSION_;
        final Symbol integer = parser2_tmpTDQRZPPP_94.INTEGER;
        LispObject remaining = ctx[0].value;
        // Dummy head cell, so each result can be linked with setCdr without a special case for the
        // first one. head.cdr() is NIL when the captures are empty.
        final Cons head = new Cons(Lisp.NIL);
        // Map each captured element through the closure, collecting the results after the head cell.
        for (Cons tail = head; remaining != Lisp.NIL; remaining = remaining.cdr()) {
            final Cons last = tail;
            final CompiledClosure compiledClosure = (CompiledClosure)parser2_tmpTDQRZPPP_94.VERSION_FUNCTION;
            ClosureBinding[] bindings;
            final ClosureBinding[] allocated = bindings = new ClosureBinding[1];
            // Each iteration builds a new closure over a copy of the bindings array before calling
            // it on the current element.
            System.arraycopy(ctx, 0, allocated, 0, 1);
            tail = new Cons(currentThread.execute(Lisp.makeCompiledClosure(compiledClosure, bindings), remaining.car()));
            currentThread._values = null;
            last.setCdr(tail);
            // Checks for a pending interrupt once per element, so a long capture list can be
            // interrupted.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        currentThread._values = null;
        // Example: with captures (A B), the sixth argument is ((, A) (, B)).
        return currentThread.execute(backquoteList, prefix, elements, comma, version, integer, head.cdr(), suffix);
    }
    
    public parser2_tmpTDQRZPPP_94() {
        this(new ArgumentListProcessor(null, 3, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, (LispObject)null));
    }

    private parser2_tmpTDQRZPPP_94(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
