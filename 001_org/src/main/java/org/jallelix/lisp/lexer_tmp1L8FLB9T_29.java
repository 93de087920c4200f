/*
 * Acts as one rule's action in a longest-match lexer: given the end position of this rule's match,
 * it replaces the shared best-match record when this match reaches further. The record lives in
 * three special variables of the current thread: the end position, a copy of the regex registers
 * and the rule number. They are read and written together. After a fixnum argument the method
 * returns NIL whether or not the record changed.
 */
package org.jallelix.lisp;

// ============================================================================
//  Action Function #29
//  Rule 17: records the match when it ends further than the best one so far
// ============================================================================

public final class lexer_tmp1L8FLB9T_29 extends CompiledPrimitive
{
    static final LispInteger RULE_NUM;
    static final Symbol MATCH_REGS_VAR;
    static final Symbol COPY_MATCHREGS_FN;
    static final Symbol MATCH_RULENUM_VAR;
    static final Symbol REGS_VAR;
    static final Symbol MATCH_END_VAR;
    /**
     * The symbols are interned once, at class load, so each call reuses them instead of looking
     * names up again.
     */
    static
    {
        MATCH_END_VAR = Lisp.internInPackage( "*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
        MATCH_REGS_VAR = Lisp.internInPackage( "*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
        COPY_MATCHREGS_FN = Lisp.internInPackage( "COPY-MATCHREGS", "LISPBUILDER-LEXER");
        REGS_VAR = Lisp.internInPackage( "*REGS*", "LISPBUILDER-REGEX");
        MATCH_RULENUM_VAR = Lisp.internInPackage( "*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
        RULE_NUM = Fixnum.constants[17];
    }

    @Override
    public final LispObject execute(LispObject start)
    {
        final LispThread thread = LispThread.currentThread();

        // A non-fixnum position stops here, before any special variable is read or written.
        if (!(start instanceof org.jallelix.lisp.Fixnum))
            return Lisp.type_error(start, Symbol.FIXNUM);
        final int POS = start.intValue();

        // The comparison is strict. With the recorded end at 11, a POS of 12 replaces the record,
        // but a POS of 11 leaves it alone, so on a tie the rule that recorded first is kept.
        if (MATCH_END_VAR.symbolValue(thread).isLessThan(POS))
        {
            thread.setSpecialVariable(MATCH_END_VAR, LispInteger.getInstance(POS));
            // The stored registers are whatever COPY-MATCHREGS returns for the current *REGS*
            // value. If this call throws, the new end is already set while the registers and rule
            // number keep their earlier values.
            LispObject regs = thread.execute(COPY_MATCHREGS_FN,
                                             REGS_VAR.symbolValue(thread));
            // Resets the thread's multiple-value record left by the call, so the NIL returned
            // below counts as a single value.
            thread._values = null;
            thread.setSpecialVariable(MATCH_REGS_VAR, regs);
            // The rule number is set last, after the end and registers it belongs with.
            thread.setSpecialVariable(MATCH_RULENUM_VAR, RULE_NUM);
        }
        return Lisp.NIL;
    }

    public lexer_tmp1L8FLB9T_29()
    {
        // Registers the function under a symbol interned in FCDB, with the lambda list (POS) to
        // match the single argument that execute takes.
        super( Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.16",
                                    "FCDB"),
               Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }
}
