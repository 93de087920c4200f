/*
 * Closure of four arguments that ignores the first two and calls PARSER-COW with the third
 * argument, the current *P-CAT* value, the fourth argument and its own captured value.
 */
package org.jallelix.lisp;

// (LAMBDA (A B C D) (PARSER-COW C *P-CAT* D <captured value>))
public final class parser2_tmpTDQRZPPP_62 extends CompiledClosure {

    static final Symbol PARSER_COW_SYMBOL = Lisp.internInPackage("PARSER-COW", "FCDB");
    static final Symbol P_CAT_SYMBOL = Lisp.internInPackage("*P-CAT*", "FCDB");

    public parser2_tmpTDQRZPPP_62() {
        this(new ArgumentListProcessor(null, 4, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private parser2_tmpTDQRZPPP_62(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1, LispObject arg2, LispObject gatepp) {
        final LispThread thread = LispThread.currentThread();
        // *P-CAT* is read through the current thread at call time, so any dynamic binding in force
        // there is used; ctx[0] holds the binding supplied when the closure was made.
        return thread.execute(PARSER_COW_SYMBOL, arg2, P_CAT_SYMBOL.symbolValue(thread), gatepp,ctx[0].value);
    }
}
