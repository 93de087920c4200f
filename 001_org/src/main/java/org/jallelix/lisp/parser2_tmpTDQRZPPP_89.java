/*
 * Handles one constraint at a time, given as prefix, constraint and suffix. If the third element
 * of the constraint's first element is 1, a rewritten copy is pushed onto the list in captured
 * binding 0 and NIL is returned. Otherwise the three arguments are returned as a list. The copy is
 * (prefix (head body) suffix), where head is the constraint's first element and body is its second
 * element appended with ( , the column from binding 1, then , VERSION_ ).
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_89 extends CompiledClosure {
    static final LispObject SUFFIX_TEMPLATE;
    static final Symbol PAREN_SYMBOL;
    static final Symbol BACKQ_APPEND;
    static final Symbol CADDAR;
    static {
        CADDAR = Symbol.CADDAR;
        BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
        PAREN_SYMBOL = Lisp.internInPackage("(", "FCDB");
        SUFFIX_TEMPLATE = Lisp.readObjectFromString("(|,| VERSION_ |)|)");
    }
    public LispObject execute(final LispObject prefix, final LispObject constraint, final LispObject suffix) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // Example: for a constraint ((K X 1) B), CADDAR yields 1, so the branch below is taken.
        final LispObject marker = currentThread.execute(parser2_tmpTDQRZPPP_89.CADDAR, constraint);
        currentThread._values = null;
        if (marker.isEqualTo(1)) {
            // Collect the constraint with the column and VERSION_ appended, and drop it from here.
            ctx[0].value = new Cons(new Cons(prefix, new Cons(new Cons(constraint.car(), new Cons(currentThread.execute(parser2_tmpTDQRZPPP_89.BACKQ_APPEND, constraint.cadr(), new Cons(parser2_tmpTDQRZPPP_89.PAREN_SYMBOL, new Cons(ctx[1].value, parser2_tmpTDQRZPPP_89.SUFFIX_TEMPLATE))))), new Cons(suffix))), ctx[0].value);
            return Lisp.NIL;
        }
        // Constraints that do not match keep their place as the three-element list (prefix
        // constraint suffix).
        return new Cons(prefix, new Cons(constraint, new Cons(suffix)));
    }
    
    public parser2_tmpTDQRZPPP_89() {
        this(new ArgumentListProcessor(null, 3, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, (LispObject)null));
    }

    private parser2_tmpTDQRZPPP_89(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
