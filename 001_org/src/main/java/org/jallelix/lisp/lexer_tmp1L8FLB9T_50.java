/*
 * Remembers the longest rule match found so far. A fixnum end position strictly past
 * *FLEXY-MATCH-END* moves that end forward, stores the COPY-MATCHREGS result for *REGS* in
 * *FLEXY-MATCH-REGS*, and sets *FLEXY-MATCH-RULENUM*. Equal or shorter positions change nothing,
 * so an earlier rule keeps a tie. For a fixnum argument it returns NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lexer_tmp1L8FLB9T_50 extends CompiledPrimitive
{

    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        int pos;
        if (arg instanceof Fixnum)
            pos = ((Fixnum) arg).value;
        else
            return type_error(arg, Symbol.FIXNUM);
        if (FLEXY_MATCH_END.symbolValue(thread).isLessThan(pos)) {
            thread.setSpecialVariable(FLEXY_MATCH_END, LispInteger.getInstance(pos));
            // clearValues after this call keeps multiple values from COPY-MATCHREGS from reaching
            // this primitive's caller.
            LispObject value = thread.execute(COPY_MATCHREGS, REGS.symbolValue(thread));
            thread.clearValues();
            thread.setSpecialVariable(FLEXY_MATCH_REGS, value);
            thread.setSpecialVariable(FLEXY_MATCH_RULENUM, INITIAL_RULENUM);
        }
        return NIL;
    }

    static final Symbol FLEXY_MATCH_RULENUM =
    Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER") ;

    /**
     * The rule number recorded by this function; only this index and the name suffix differ from
     * its neighbours.
     */
    static final LispInteger INITIAL_RULENUM = (LispInteger) Fixnum.constants[38];

    static final Symbol REGS = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX") ;

    static final Symbol COPY_MATCHREGS =
    Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER") ;

    static final Symbol FLEXY_MATCH_REGS =
    Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER") ;

    static final Symbol FLEXY_MATCH_END =
    Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER") ;

    public lexer_tmp1L8FLB9T_50() {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.37", "FCDB"),
              Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }

}
