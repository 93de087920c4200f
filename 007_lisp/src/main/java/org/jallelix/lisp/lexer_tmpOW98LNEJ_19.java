/*
 * Keeps the best match seen so far for one rule: if the fixnum it receives is greater than
 * *FLEXY-MATCH-END*, it moves that end forward and saves the result of COPY-MATCHREGS for *REGS*
 * into *FLEXY-MATCH-REGS* and its own rule number into *FLEXY-MATCH-RULENUM*. It returns NIL, and
 * anything but a fixnum is a type error.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_19 extends CompiledPrimitive {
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
            // Only a strictly larger position wins, so of two rules ending at the same place the
            // one recorded earlier stays.
            if (lexer_tmpOW98LNEJ_19.FLEXY_MATCH_END.symbolValue(currentThread).isLessThan(intValue)) {
                currentThread.setSpecialVariable(lexer_tmpOW98LNEJ_19.FLEXY_MATCH_END, LispInteger.getInstance(intValue));
                final Symbol regsSymbol = lexer_tmpOW98LNEJ_19.FLEXY_MATCH_REGS;
                final LispObject copiedRegs = currentThread.execute(lexer_tmpOW98LNEJ_19.COPY_MATCHREGS_SYMBOL, lexer_tmpOW98LNEJ_19.REGS_SYMBOL.symbolValue(currentThread));
                // Clears the leftover multiple values from COPY-MATCHREGS.
                currentThread._values = null;
                currentThread.setSpecialVariable(regsSymbol, copiedRegs);
                currentThread.setSpecialVariable(lexer_tmpOW98LNEJ_19.FLEXY_MATCH_RULENUM, lexer_tmpOW98LNEJ_19.RULE_NUMBER);
            }
            return Lisp.NIL;
        }
        // No match state changes on this path.
        return Lisp.type_error(lispObject, Symbol.FIXNUM);
    }
    
    public lexer_tmpOW98LNEJ_19() {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.6", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }
    
    static {
        FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
        FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
        COPY_MATCHREGS_SYMBOL = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
        REGS_SYMBOL = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
        FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
        // Fixnum.constants at index 7 supplies this rule's number.
        RULE_NUMBER = Fixnum.constants[7];
    }
}
