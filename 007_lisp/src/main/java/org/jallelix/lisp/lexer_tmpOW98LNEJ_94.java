/*
 * Lexer rule action that claims the match when it ends furthest. For a fixnum POS above
 * *FLEXY-MATCH-END*, it stores POS as the new end, puts the COPY-MATCHREGS result for *REGS* into
 * *FLEXY-MATCH-REGS*, and records RULENUM in *FLEXY-MATCH-RULENUM*. It returns NIL.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_94 extends CompiledPrimitive {
  static final Symbol MATCH_END_SYM = Lisp.internInPackage("*FLEXY-MATCH-END*",
                                                     "LISPBUILDER-LEXER");
  static final Symbol MATCH_REGS_SYM = Lisp.internInPackage("*FLEXY-MATCH-REGS*",
                                                     "LISPBUILDER-LEXER");
  static final Symbol COPY_MATCHREGS_SYM = Lisp.internInPackage("COPY-MATCHREGS",
                                                     "LISPBUILDER-LEXER");
  static final Symbol REGS_SYM = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
  static final Symbol MATCH_RULENUM_SYM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*",
                                                     "LISPBUILDER-LEXER");
  static final LispInteger RULENUM      = Fixnum.constants[82];

  @Override
  public final LispObject execute (LispObject arg) {
        LispThread thread = LispThread.currentThread();
        // Any non-fixnum POS is passed to Lisp.type_error untouched.
        if (!(arg instanceof Fixnum)) {
            return Lisp.type_error(arg, Symbol.FIXNUM);
        }
        final int i = ((Fixnum)arg).intValue(); // convert to unboxed integer INT
        // The earlier rule keeps equal-length matches: with end 7, POS 7 does nothing, while POS 9
        // makes this rule win.
        if (MATCH_END_SYM.symbolValue(thread).isLessThan(i)) {
            thread.setSpecialVariable(MATCH_END_SYM, LispInteger.getInstance(i));  // set *FLEXY-MATCH-END*
            final Symbol s = MATCH_REGS_SYM;  // copy *REGS* to *FLEXY-MATCH-REGS*
            LispObject regs = thread.execute(COPY_MATCHREGS_SYM, REGS_SYM.symbolValue(thread));
            // Resets the thread's multiple values after the call.
            thread._values = null;
            thread.setSpecialVariable(s, regs);
            // now set *FLEXY-MATCH-RULENUM* to rule number
            thread.setSpecialVariable(MATCH_RULENUM_SYM, RULENUM);
        }
        return Lisp.NIL;
    }

    /**
     * Named in package FCDB, with the lambda list (POS) read from text.
     */
    public lexer_tmpOW98LNEJ_94 () {
        super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.81", "FCDB"),
              Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
    }
}
