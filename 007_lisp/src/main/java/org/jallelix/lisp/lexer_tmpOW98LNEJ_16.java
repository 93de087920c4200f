/*
 * Offers one fixed rule's match to the shared best-match state: a fixnum position that lies
 * strictly past *FLEXY-MATCH-END* becomes the new end, and the registers and this rule's number
 * are saved alongside it. The result is always NIL, and that state change is the only effect.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_16 extends CompiledPrimitive {
    static final Symbol FLEXY_MATCH_END;
    static final Symbol FLEXY_MATCH_REGS;
    static final Symbol COPY_MATCHREGS_SYMBOL;
    static final Symbol REGS_SYMBOL;
    static final Symbol FLEXY_MATCH_RULENUM;
    static final LispInteger RULE_NUMBER;
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        if (lispObject instanceof Fixnum) {
            final int intValue = lispObject.intValue();
            // Keeps the furthest match end together with its registers and rule number
            if (lexer_tmpOW98LNEJ_16.FLEXY_MATCH_END.symbolValue(currentThread).isLessThan(intValue)) {
                currentThread.setSpecialVariable(lexer_tmpOW98LNEJ_16.FLEXY_MATCH_END, LispInteger.getInstance(intValue));
                final Symbol regsSymbol = lexer_tmpOW98LNEJ_16.FLEXY_MATCH_REGS;
                // What is saved is the result of COPY-MATCHREGS for the current *REGS*, not the
                // *REGS* object itself.
                final LispObject copiedRegs = currentThread.execute(lexer_tmpOW98LNEJ_16.COPY_MATCHREGS_SYMBOL, lexer_tmpOW98LNEJ_16.REGS_SYMBOL.symbolValue(currentThread));
                // Clears the multiple values left by the copy call.
                currentThread._values = null;
                currentThread.setSpecialVariable(regsSymbol, copiedRegs);
                currentThread.setSpecialVariable(lexer_tmpOW98LNEJ_16.FLEXY_MATCH_RULENUM, lexer_tmpOW98LNEJ_16.RULE_NUMBER);
            }
            return Lisp.NIL;
        }
        // A bignum, NIL or any other non-fixnum signals a type error without touching the state.
        return Lisp.type_error(lispObject, Symbol.FIXNUM);
    }
    
    public lexer_tmpOW98LNEJ_16() {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.3", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }
    
    static {
        FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
        FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
        COPY_MATCHREGS_SYMBOL = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
        REGS_SYMBOL = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
        FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
        RULE_NUMBER = Fixnum.constants[4];
    }
}
