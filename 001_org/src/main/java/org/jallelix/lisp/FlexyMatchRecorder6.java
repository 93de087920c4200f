/*
 * Records a lexer match for one rule if it ends past the longest match so far. For end position
 * POS it raises *FLEXY-MATCH-END* to POS, stores COPY-MATCHREGS of the current *REGS* in
 * *FLEXY-MATCH-REGS*, and sets *FLEXY-MATCH-RULENUM*. All three are special variables of the
 * current thread.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class FlexyMatchRecorder6 extends CompiledPrimitive
{
    /**
     * Rule number recorded when this rule wins: the cached fixnum at index 7.
     */
    static final LispInteger RULE_NUMBER = Fixnum.constants[7];
    static final Symbol MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
    static final Symbol MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
    static final Symbol COPY_MATCHREGS = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
    static final Symbol REGS = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
    static final Symbol MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
   
    @Override
    public final LispObject execute(LispObject arg)
    {
        LispThread thread = LispThread.currentThread();
        if (arg instanceof Fixnum)
        {
            int pos = arg.intValue();
            // The test is strict: with end 5 recorded, POS 5 keeps the earlier rule and POS 6
            // replaces it.
            if (MATCH_END.symbolValue(thread).isLessThan(pos))
            {
                thread.setSpecialVariable(MATCH_END, LispInteger.getInstance(pos));
                Symbol $match_regs = MATCH_REGS;
               
                LispObject toSet = thread.execute(COPY_MATCHREGS, REGS.symbolValue(thread));
                // Clears any multiple values left by the call before continuing.
                thread._values = null;
                thread.setSpecialVariable($match_regs, toSet);
               
                thread.setSpecialVariable(MATCH_RULENUM, RULE_NUMBER);
            }
            return NIL;
        }
        return type_error(arg, Symbol.FIXNUM);
    }
        
    public FlexyMatchRecorder6()
    {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.6", "FCDB"),
            Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }
}
