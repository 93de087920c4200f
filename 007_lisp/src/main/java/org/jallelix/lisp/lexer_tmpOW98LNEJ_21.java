/*
 * Competes one rule's match against the current best: a fixnum position past *FLEXY-MATCH-END*
 * becomes the new end, and *FLEXY-MATCH-REGS* and *FLEXY-MATCH-RULENUM* take the result of
 * COPY-MATCHREGS for *REGS* and this rule's number. Shorter or equal positions leave the record
 * alone. The function returns NIL and signals a type error for non-fixnums.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_21 extends CompiledPrimitive {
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
            // With a stored end of 2, position 3 updates the record and position 2 does not, so
            // ties go to the rule that recorded first.
            if (lexer_tmpOW98LNEJ_21.FLEXY_MATCH_END.symbolValue(currentThread).isLessThan(intValue)) {
                currentThread.setSpecialVariable(lexer_tmpOW98LNEJ_21.FLEXY_MATCH_END, LispInteger.getInstance(intValue));
                final Symbol regsSymbol = lexer_tmpOW98LNEJ_21.FLEXY_MATCH_REGS;
                final LispObject copiedRegs = currentThread.execute(lexer_tmpOW98LNEJ_21.COPY_MATCHREGS_SYMBOL, lexer_tmpOW98LNEJ_21.REGS_SYMBOL.symbolValue(currentThread));
                // Resets the multiple values after the copy.
                currentThread._values = null;
                currentThread.setSpecialVariable(regsSymbol, copiedRegs);
                currentThread.setSpecialVariable(lexer_tmpOW98LNEJ_21.FLEXY_MATCH_RULENUM, lexer_tmpOW98LNEJ_21.RULE_NUMBER);
            }
            return Lisp.NIL;
        }
        return Lisp.type_error(lispObject, Symbol.FIXNUM);
    }
    
    public lexer_tmpOW98LNEJ_21() {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.8", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }
    
    static {
        FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
        FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
        COPY_MATCHREGS_SYMBOL = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
        REGS_SYMBOL = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
        FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
        // Index 9 of Fixnum.constants gives this rule's number.
        RULE_NUMBER = Fixnum.constants[9];
    }
}
