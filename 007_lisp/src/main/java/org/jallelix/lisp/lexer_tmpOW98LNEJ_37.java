/*
 * Keeps the longest match found so far for one lexer rule, in special variables read and set
 * through the current thread. For a fixnum end position beyond *FLEXY-MATCH-END*, it stores that
 * position, the result of COPY-MATCHREGS on the current *REGS*, and this class's fixed rule number
 * into *FLEXY-MATCH-RULENUM*. The rule number is the Fixnum.constants entry at index 25.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_37 extends CompiledPrimitive {
    static final Symbol flexyMatchEndSymbol = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
    static final Symbol flexyMatchRegsSymbol;
    static final Symbol copyMatchRegsSymbol;
    static final Symbol regsSymbol;
    static final Symbol flexyMatchRuleNumSymbol;
    static final LispInteger ruleNumber;
    
    // Records a longer match: its end position, a copy of the regex registers and this rule's number.
    @Override
    public final LispObject execute(final LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        if (!(arg instanceof Fixnum)) {
            return Lisp.type_error(arg, Symbol.FIXNUM);
        }
        final int pos = arg.intValue();
        // The comparison is strict: with the end at 5, a position of 8 is recorded, while a later
        // 5 changes nothing, so on a tie the rule that recorded first keeps the match.
        if (flexyMatchEndSymbol.symbolValue(thread).isLessThan(pos)) {
            thread.setSpecialVariable(flexyMatchEndSymbol, LispInteger.getInstance(pos));
            final LispObject matchRegs = thread.execute(lexer_tmpOW98LNEJ_37.copyMatchRegsSymbol, lexer_tmpOW98LNEJ_37.regsSymbol.symbolValue(thread));
            thread._values = null;
            thread.setSpecialVariable(lexer_tmpOW98LNEJ_37.flexyMatchRegsSymbol, matchRegs);
            thread.setSpecialVariable(lexer_tmpOW98LNEJ_37.flexyMatchRuleNumSymbol, lexer_tmpOW98LNEJ_37.ruleNumber);
        }
        return Lisp.NIL;
    }
    
    /**
     * Registers the primitive under a symbol interned in the FCDB package, with the one-parameter
     * lambda list (POS) that matches execute's single argument.
     */
    public lexer_tmpOW98LNEJ_37() {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.24", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }
    
    static {
        flexyMatchRegsSymbol = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
        copyMatchRegsSymbol = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
        regsSymbol = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
        flexyMatchRuleNumSymbol = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
        ruleNumber = Fixnum.constants[25];
    }
}
