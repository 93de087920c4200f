/*
 * Records this rule as the best match when POS lies strictly beyond *FLEXY-MATCH-END*, then sets
 * that end, stores what COPY-MATCHREGS returns for the current *REGS*, and stores the rule number,
 * all as the calling thread's special variables; otherwise nothing changes.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_56 extends

        CompiledPrimitive
{
    static final Symbol FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*",
            "LISPBUILDER-LEXER");

    static final Symbol FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*",
            "LISPBUILDER-LEXER");

    static final Symbol COPY_MATCHREGS = Lisp.internInPackage("COPY-MATCHREGS",
            "LISPBUILDER-LEXER");

    static final Symbol REGS = Lisp.internInPackage("*REGS*",
            "LISPBUILDER-REGEX");

    @Override
    public LispObject execute(LispObject pos) {
        final LispThread thread = LispThread.currentThread();
        // A non-fixnum POS goes to type_error before any match variable is read or set.
        if (!(pos instanceof Fixnum)) {
            return type_error(pos, Symbol.FIXNUM);
        }
        final int posValue = pos.intValue();
        // A longer match wins: remember its end, its registers and this rule's number.
        if (FLEXY_MATCH_END.symbolValue(thread).isLessThan(posValue)) {
            // The comparison is strict: with the recorded end at 3, POS 7 takes this branch and
            // POS 3 does not, so an equal-length match recorded earlier keeps its rule number.
            thread.setSpecialVariable(FLEXY_MATCH_END, LispInteger.getInstance(posValue));

            Symbol symbol_flexy_match_regs_ = FLEXY_MATCH_REGS;
            LispObject copy_matchregs_result = thread.execute(COPY_MATCHREGS, REGS.symbolValue(thread));
            // Clears multiple values left by COPY-MATCHREGS, keeping only its primary result.
            thread._values = null;
            LispObject value_copy_matchregs_result_ = copy_matchregs_result;
            thread.setSpecialVariable(symbol_flexy_match_regs_, value_copy_matchregs_result_);
            thread.setSpecialVariable(FLEXY_MATCH_RULENUM, RULENUM);
        }
        return NIL;
    }
    static final LispInteger RULENUM = Fixnum.constants[44];

    static final Symbol FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*",
            "LISPBUILDER-LEXER");

    public lexer_tmp1L8FLB9T_56()
    {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.43",
                "FCDB"),

        Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));


    }
}
