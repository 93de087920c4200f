/*
 * Records rule 91 as the best match when its end lies past the best so far. It returns NIL whether
 * or not it records anything, so the state lives only in *FLEXY-MATCH-END*, *FLEXY-MATCH-REGS* and
 * *FLEXY-MATCH-RULENUM*. These are written together to describe one match.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_103 extends CompiledPrimitive
{
  static final LispInteger RULE_NUMBER = Fixnum.constants[91];
  
  static final Symbol FLEXY_MATCH_RULENUM = 
    
    Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
  
  static final Symbol REGS = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
  
  static final Symbol COPY_MATCHREGS = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
  
  static final Symbol FLEXY_MATCH_REGS = 
    
    Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
  
  static final Symbol FLEXY_MATCH_END = 
    
    Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
  
  public final LispObject execute(LispObject paramLispObject) { LispThread localLispThread = LispThread.currentThread();
    // Anything but a fixnum POS returns a type error for FIXNUM.
    if ((paramLispObject instanceof Fixnum)) {
      int i = paramLispObject.intValue();
      // Remember this rule when it matched further than the best match so far
      if (FLEXY_MATCH_END.symbolValue(localLispThread).isLessThan(i)) {
        // Ties do not replace: with the best end at 2, POS 9 stores end 9 and rule 91, while POS 2
        // leaves the earlier match as it is.
        localLispThread.setSpecialVariable(FLEXY_MATCH_END, LispInteger.getInstance(i));
        Symbol localSymbol = FLEXY_MATCH_REGS;
        // The registers kept are the COPY-MATCHREGS result for the current *REGS*, not *REGS*
        // itself.
        LispObject localLispObject = localLispThread.execute(COPY_MATCHREGS, REGS.symbolValue(localLispThread));
        localLispThread._values = null;
        localLispThread.setSpecialVariable(localSymbol, localLispObject);
        localLispThread.setSpecialVariable(FLEXY_MATCH_RULENUM, RULE_NUMBER);
      }
      return Lisp.NIL;
    }
    return Lisp.type_error(paramLispObject, Symbol.FIXNUM); }
  
  public lexer_tmpOW98LNEJ_103() { super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.90", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
  }
}
