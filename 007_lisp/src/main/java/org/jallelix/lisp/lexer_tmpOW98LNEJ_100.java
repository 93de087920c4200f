/*
 * Records rule 88 as the best match when it reaches further than the current best. It returns NIL
 * either way, so the outcome shows only in *FLEXY-MATCH-END*, *FLEXY-MATCH-REGS* and
 * *FLEXY-MATCH-RULENUM*. It sets these three together so that they describe one match.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_100 extends CompiledPrimitive
{
  static final LispInteger RULE_NUMBER = Fixnum.constants[88];
  
  static final Symbol FLEXY_MATCH_RULENUM = 
    
    Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
  
  static final Symbol REGS = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
  
  static final Symbol COPY_MATCHREGS = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
  
  static final Symbol FLEXY_MATCH_REGS = 
    
    Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
  
  static final Symbol FLEXY_MATCH_END = 
    
    Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
  
  public final LispObject execute(LispObject paramLispObject) { LispThread localLispThread = LispThread.currentThread();
    // POS must be a fixnum; any other object returns a type error for FIXNUM.
    if ((paramLispObject instanceof Fixnum)) {
      int i = paramLispObject.intValue();
      // Remember this rule when it matched further than the best match so far
      if (FLEXY_MATCH_END.symbolValue(localLispThread).isLessThan(i)) {
        // The test is strict: with the best end at 5, POS 7 records rule 88 with end 7, but POS 5
        // keeps the earlier match.
        localLispThread.setSpecialVariable(FLEXY_MATCH_END, LispInteger.getInstance(i));
        Symbol localSymbol = FLEXY_MATCH_REGS;
        // The saved registers are the result of COPY-MATCHREGS on the current *REGS*, not *REGS*
        // itself.
        LispObject localLispObject = localLispThread.execute(COPY_MATCHREGS, REGS.symbolValue(localLispThread));
        localLispThread._values = null;
        localLispThread.setSpecialVariable(localSymbol, localLispObject);
        localLispThread.setSpecialVariable(FLEXY_MATCH_RULENUM, RULE_NUMBER);
      }
      return Lisp.NIL;
    }
    return Lisp.type_error(paramLispObject, Symbol.FIXNUM); }
  
  public lexer_tmpOW98LNEJ_100() { super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.87", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
  }
}
