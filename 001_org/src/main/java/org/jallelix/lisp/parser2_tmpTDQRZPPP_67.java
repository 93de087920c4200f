/*
 * Closure that ignores its first two arguments and returns a one-element list holding the DELETE
 * FROM form. The predicate in that form comes from COW-PREDICATE on the captured TWIG and the
 * current *P-CAT*.
 */
package org.jallelix.lisp;

// (LAMBDA (A B C D)
//   (LIST (BACKQ-LIST* 'DELETE 'FROM C D 'AND (COW-PREDICATE <captured TWIG> *P-CAT*))))
public final class parser2_tmpTDQRZPPP_67 extends CompiledClosure {

    final static Symbol BACKQ_LIST_STAR_SYMBOL = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
    final static Symbol DELETE_SYMBOL = Symbol.DELETE;
    final static Symbol FROM_SYMBOL = Lisp.internInPackage("FROM", "FCDB");
    final static Symbol AND_SYMBOL = Symbol.AND;
    final static Symbol COW_PREDICATE_SYMBOL = Lisp.internInPackage("COW-PREDICATE", "FCDB");
    final static Symbol P_CAT_SYMBOL = Lisp.internInPackage("*P-CAT*", "FCDB");

    public parser2_tmpTDQRZPPP_67() {
        this(new ArgumentListProcessor(null, 4, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private parser2_tmpTDQRZPPP_67(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    @Override
    public final LispObject execute(LispObject deleteArgs, LispObject arg1, LispObject arg2, LispObject gatepi) {
        final LispThread thread = LispThread.currentThread();
        // ctx[0] is the TWIG bound by GENERATE-DELETE-DELETE; *P-CAT* is read at call time, so the
        // predicate follows whatever catalogue the calling thread has bound.
        final LispObject predicate = thread.execute(COW_PREDICATE_SYMBOL,ctx[0].value,P_CAT_SYMBOL.symbolValue(thread));
        thread._values = null;
        // DELETE and AND are the standard Lisp symbols while FROM is interned in FCDB; as with
        // LIST*, the predicate list is spliced in as the tail after AND.
        return new Cons(thread.execute(BACKQ_LIST_STAR_SYMBOL,DELETE_SYMBOL,FROM_SYMBOL,
            arg2,gatepi,AND_SYMBOL,predicate));
    }
}
