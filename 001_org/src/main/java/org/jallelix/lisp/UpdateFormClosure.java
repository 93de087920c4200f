/*
 * Closure that GenerateUpdateUpdate hands to TREE-NODE-APPLY. Called with five arguments, it
 * builds one UPDATE form from the second, fourth and fifth arguments and the twig in context slot
 * 1. The form also takes the COW-PREDICATE result for the branch in slot 0 and the current
 * *P-CAT*. The result is a one-element list holding that form.
 */
package org.jallelix.lisp;

// (lambda (ignore1 tree ignore2 set-clause where-clause)
//   (list `(update ,tree set version_ = ,twig |,| ,set-clause ,where-clause
//           and ,@(cow-predicate branch *p-cat*))))
// Closure context: {
//   0 branch
//   1 twig
// }
public final class UpdateFormClosure extends CompiledClosure {
    /**
     * BACKQ-LIST* works like LIST*: its last argument becomes the tail, so the COW-PREDICATE
     * result is spliced in after AND rather than nested as one element.
     */
    static final Symbol BACKQ_LIST_STAR = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
    static final Symbol UPDATE = Lisp.internInPackage("UPDATE", "FCDB");
    static final Symbol SET = Symbol.SET;
    static final Symbol VERSION_SYM = Lisp.internInPackage("VERSION_", "FCDB");
    static final Symbol EQUALS = Symbol.EQUALS;
    /**
     * A symbol named "," in FCDB, placed between the version assignment and the set clause.
     */
    static final Symbol COMMA = Lisp.internInPackage(",", "FCDB");
    static final Symbol AND = Symbol.AND;
    static final Symbol COW_PREDICATE = Lisp.internInPackage("COW-PREDICATE", "FCDB");
    static final Symbol P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
    public UpdateFormClosure() {
        this(new ArgumentListProcessor(null, 5, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    // Lets the processor be bound to this closure once it is constructed.
    private UpdateFormClosure(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    public final LispObject execute(LispObject ignore1, LispObject tree, LispObject ignore2, LispObject set_clause, LispObject where_clause) {
        LispObject jinn08;
        ClosureBinding[] context = this.ctx;
        LispThread thread = LispThread.currentThread();
        // (cow-predicate branch *p-cat*)
        jinn08 = thread.execute(COW_PREDICATE, context[0].value, P_CAT.symbolValue(thread));
        // Example: tree T, twig W, set clause S, where clause C and predicate result (P Q) give
        // ((UPDATE T SET VERSION_ = W |,| S C AND P Q)).
        thread._values = null;
        // Return value:
        return new Cons(thread.execute(BACKQ_LIST_STAR, new LispObject[] {
                                       UPDATE,
                                       tree,
                                       SET,
                                       VERSION_SYM,
                                       EQUALS,
                                       context[1].value, // twig
                                       COMMA,
                                       set_clause,
                                       where_clause,
                                       AND,
                                       jinn08}));
    }
}
