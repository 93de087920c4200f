/*
 * Offers a candidate lexer match for one rule. A fixnum end that is greater than the thread's
 * *FLEXY-MATCH-END* becomes the new end. In that case the regex registers in *REGS* are copied
 * with COPY-MATCHREGS into *FLEXY-MATCH-REGS*, and this class's rule number is stored in
 * *FLEXY-MATCH-RULENUM*. A fixnum call returns NIL whether or not the record changed.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_33 extends CompiledPrimitive {
    public lexer_tmpOW98LNEJ_33() {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.20", "FCDB"),
              Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }

    static final Symbol MATCH_END_SYMBOL = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");

    static final Symbol COPY_MATCHREGS_SYMBOL = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");

    static final Symbol REGS_SYMBOL = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");

    static final Symbol MATCH_REGS_SYMBOL = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");

    static final Symbol MATCH_RULENUM_SYMBOL = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");

    /**
     * The number recorded for this rule: the fixnum at index 21 of Fixnum.constants.
     */
    static final LispInteger RULE_NUMBER = Fixnum.constants[21];

    @Override
    public final LispObject execute(LispObject pos) {
        LispThread thread = LispThread.currentThread();
        // A non-fixnum position goes to type_error and changes no state.
        if (!(pos instanceof Fixnum)) {
            return Lisp.type_error(pos, Symbol.FIXNUM);
        }
        int end = pos.intValue();
        // Only a match ending further along replaces the recorded one
        if (MATCH_END_SYMBOL.symbolValue(thread).isLessThan(end)) {
            // Example: a stored end of 8 and a position of 9 update all three variables. A
            // position of 8 leaves them as they are, so the first rule to reach 8 keeps it.
            thread.setSpecialVariable(MATCH_END_SYMBOL,
                                      LispInteger.getInstance(end));
            Symbol matchRegsSymbol = MATCH_REGS_SYMBOL;
            LispObject regs =
                    thread.execute(COPY_MATCHREGS_SYMBOL,
                                   REGS_SYMBOL.symbolValue(thread));
            // Clears the multiple values from the COPY-MATCHREGS call; only the primary value in
            // regs is kept.
            thread._values = null;
            thread.setSpecialVariable(matchRegsSymbol, regs);
            thread.setSpecialVariable(MATCH_RULENUM_SYMBOL, RULE_NUMBER);
        }
        return Lisp.NIL;
    }

}
