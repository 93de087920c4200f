/*
 * Four-argument closure that calls PARSER-MOVE with its third and fourth arguments, the current
 * *P-CAT* and the branch captured by GENERATE-DELETE-MOVE. It returns the resulting UPDATE form
 * wrapped in a one-element list.
 */
package org.jallelix.lisp;

// (LAMBDA (A B C D) (LIST (PARSER-MOVE C *P-CAT* D <captured value>)))
public final class parser2_tmpTDQRZPPP_64 extends CompiledClosure {

    final static Symbol PARSER_MOVE_SYMBOL = Lisp.internInPackage("PARSER-MOVE", "FCDB");
    final static Symbol P_CAT_SYMBOL = Lisp.internInPackage("*P-CAT*", "FCDB");
    
    public parser2_tmpTDQRZPPP_64() {
        this(new ArgumentListProcessor(null, 4, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private parser2_tmpTDQRZPPP_64(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    @Override
    public final LispObject execute(LispObject someResults, LispObject arg1, LispObject arg2, LispObject whereOrMappings) {
        final LispThread thread = LispThread.currentThread();
        final Cons result = new Cons(thread.execute(PARSER_MOVE_SYMBOL,arg2,P_CAT_SYMBOL.symbolValue(thread),whereOrMappings,ctx[0].value));
        // Clears any multiple values left by PARSER-MOVE so the caller sees only the list.
        thread._values = null;
        return result;
    }
}
