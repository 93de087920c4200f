/*
 * Handles a DATA-TYPE-OR-DOMAIN-NAME node by passing it to TRANSFORM-ALT with one callback for
 * each DATA-TYPE alternative. Alternatives 0, 2 and 3 record the clause with quoted flag T, and
 * alternative 1 records it with NIL. All four callbacks share this closure's ctx, so their pushes
 * reach the bindings of transformer_tmpJE1MKS8D_75.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_79 extends CompiledClosure {
    static final Symbol TRANSFORM_ALT =
        internInPackage("TRANSFORM-ALT", "FCDB");
    static final LispObject DATA_TYPE_0 =
        readObjectFromString("(DATA-TYPE 0)");
    static final LispObject DATA_TYPE_1 =
        readObjectFromString("(DATA-TYPE 1)");
    static final LispObject DATA_TYPE_2 =
        readObjectFromString("(DATA-TYPE 2)");
    static final LispObject DATA_TYPE_3 =
        readObjectFromString("(DATA-TYPE 3)");

    public transformer_tmpJE1MKS8D_79() {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }

    @Override
    public LispObject execute(final LispObject tree) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        // New closures are built on each call, but all wrap the same ctx array, and only the flag
        // differs between entries. For example, a node matching (DATA-TYPE 1) pushes NIL onto the
        // quoted list while its stripped form goes onto the stripped list.
        return thread.execute(TRANSFORM_ALT, tree,
                              new Cons(new Cons(DATA_TYPE_0, new Cons(Lisp.makeCompiledClosure(transformer_tmpJE1MKS8D_75.COLLECT_STRIPPED_TRUE,
                                                                                               ctx))),
                                       new Cons(new Cons(DATA_TYPE_1, new Cons(Lisp.makeCompiledClosure(transformer_tmpJE1MKS8D_75.COLLECT_STRIPPED_FALSE,
                                                                                                        ctx))),
                                                new Cons(new Cons(DATA_TYPE_2, new Cons(Lisp.makeCompiledClosure(transformer_tmpJE1MKS8D_75.COLLECT_STRIPPED_TRUE,
                                                                                                                 ctx))),
                                                         new Cons(new Cons(DATA_TYPE_3, new Cons(Lisp.makeCompiledClosure(transformer_tmpJE1MKS8D_75.COLLECT_STRIPPED_TRUE,
                                                                                                                          ctx))))))));
    }
}
