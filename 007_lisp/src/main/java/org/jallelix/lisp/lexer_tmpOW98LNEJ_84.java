/*
 * Records a lexer match ending at POS as the best so far when POS lies strictly past
 * *FLEXY-MATCH-END*, saving that end, a copy of *REGS* and this class's rule number in thread
 * specials. Ties keep the rule recorded earlier: with the end at 5, POS 7 wins but POS 5 changes
 * nothing. It always returns NIL, so callers read the specials instead.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_84 extends CompiledPrimitive {
    static final Symbol FLEXY_MATCH_END
        = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");

    static final Symbol FLEXY_MATCH_REGS
        = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");

    static final Symbol COPY_MATCHREGS
        = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");

    static final Symbol REGS
        = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");

    static final Symbol FLEXY_MATCH_RULENUM
        = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");

    /**
     * Fixnum from slot 72 of the shared constants table, saved into *FLEXY-MATCH-RULENUM* when
     * this match wins.
     */
    static final LispInteger RULE_NUM = Fixnum.constants[72];
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        if (arg instanceof Fixnum) {
            final int pos = ((Fixnum)arg).value;
            // Longer match than the best so far: remember its end, registers and rule.
            if (FLEXY_MATCH_END.symbolValue(thread).isLessThan(pos)) {
                thread.setSpecialVariable(FLEXY_MATCH_END, 
                                          LispInteger.getInstance(pos));
                final Symbol temp = FLEXY_MATCH_REGS;
                final LispObject value = thread.execute(COPY_MATCHREGS,
                                                        REGS.symbolValue(thread));
                // Drops the value state left by the COPY-MATCHREGS call before the specials are
                // written.
                thread.clearValues();
                thread.setSpecialVariable(temp, value);
                thread.setSpecialVariable(FLEXY_MATCH_RULENUM, RULE_NUM);
            }
            return Lisp.NIL;
            
        }
        // Any argument that is not a Fixnum signals a type error naming FIXNUM.
        return Lisp.type_error(arg, Symbol.FIXNUM);
    }

    public lexer_tmpOW98LNEJ_84() {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.71", "FCDB"),
              Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }
}
