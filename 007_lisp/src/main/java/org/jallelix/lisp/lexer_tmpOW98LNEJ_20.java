/*
 * Records a match end for a fixed rule when it beats the stored one. The fixnum argument is
 * compared with *FLEXY-MATCH-END*, and only a larger value updates the end, stores the register
 * copy from COPY-MATCHREGS in *FLEXY-MATCH-REGS* and sets *FLEXY-MATCH-RULENUM* to this rule.
 * Non-fixnum arguments signal a type error, and otherwise the result is NIL.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_20 extends CompiledPrimitive {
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
            // For a stored end of 12, position 15 is recorded but 12 or 9 is not.
            if (lexer_tmpOW98LNEJ_20.FLEXY_MATCH_END.symbolValue(currentThread).isLessThan(intValue)) {
                currentThread.setSpecialVariable(lexer_tmpOW98LNEJ_20.FLEXY_MATCH_END, LispInteger.getInstance(intValue));
                final Symbol regsSymbol = lexer_tmpOW98LNEJ_20.FLEXY_MATCH_REGS;
                final LispObject copiedRegs = currentThread.execute(lexer_tmpOW98LNEJ_20.COPY_MATCHREGS_SYMBOL, lexer_tmpOW98LNEJ_20.REGS_SYMBOL.symbolValue(currentThread));
                // The multiple values from the copy call are cleared here.
                currentThread._values = null;
                currentThread.setSpecialVariable(regsSymbol, copiedRegs);
                currentThread.setSpecialVariable(lexer_tmpOW98LNEJ_20.FLEXY_MATCH_RULENUM, lexer_tmpOW98LNEJ_20.RULE_NUMBER);
            }
            // NIL is returned whether or not the record changed.
            return Lisp.NIL;
        }
        return Lisp.type_error(lispObject, Symbol.FIXNUM);
    }
    
    public lexer_tmpOW98LNEJ_20() {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.7", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }
    
    static {
        FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
        FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
        COPY_MATCHREGS_SYMBOL = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
        REGS_SYMBOL = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
        FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
        // The rule number comes from Fixnum.constants at index 8.
        RULE_NUMBER = Fixnum.constants[8];
    }
}
