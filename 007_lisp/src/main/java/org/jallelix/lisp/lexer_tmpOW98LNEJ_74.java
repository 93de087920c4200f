/*
 * A one-argument Lisp function that records a lexer match for a fixnum position, but only when the
 * position lies beyond the current *FLEXY-MATCH-END*. It writes the new end first, then
 * COPY-MATCHREGS of *REGS*, then its rule-number fixnum, all as specials of the calling thread. It
 * returns NIL in both non-error outcomes, so the result cannot tell the caller whether a match was
 * recorded.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_74 extends CompiledPrimitive {
   static final Symbol FLEXY_MATCH_END_SYMBOL = Lisp.internInPackage(
           "*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
   static final Symbol FLEXY_MATCH_REGS_SYMBOL = Lisp.internInPackage(
           "*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
   static final Symbol COPY_MATCHREGS_SYMBOL = Lisp.internInPackage(
           "COPY-MATCHREGS", "LISPBUILDER-LEXER");
   static final Symbol REGS_SYMBOL_LISP = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");

   static final Symbol RULENUM_SYMBOL = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
   /**
    * Fixnum at index 62 of Fixnum.constants, written to *FLEXY-MATCH-RULENUM* whenever a match is
    * recorded.
    */
   static final LispInteger RULE_NUMBER = Fixnum.constants[62];
   
   public lexer_tmpOW98LNEJ_74() {
      // Gives the function an interned name and the single-parameter lambda list (POS).
      super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.61", "FCDB"),
            Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
   }

   @Override
   public LispObject execute(LispObject arg) {
       LispThread thread = LispThread.currentThread();
       // Rejects a non-fixnum position before reading or writing any special variable.
       if (!(arg instanceof Fixnum)) {
           return Lisp.type_error(arg, Symbol.FIXNUM);
       }
       int ipos = arg.intValue();
       // Only a match ending further than the best one so far is recorded.
       if (!FLEXY_MATCH_END_SYMBOL.symbolValue(thread).isLessThan(ipos)) {
           // Strictly greater wins: end 15 and ipos 15 leave the match already stored in place.
           return Lisp.NIL;
       }
       thread.setSpecialVariable(FLEXY_MATCH_END_SYMBOL, LispInteger.getInstance(ipos));
       Symbol sym1 = FLEXY_MATCH_REGS_SYMBOL;
       // Stores what COPY-MATCHREGS returns for the current *REGS*, not the *REGS* object.
       LispObject v1 = thread.execute(COPY_MATCHREGS_SYMBOL, REGS_SYMBOL_LISP.symbolValue(thread));
       // Drops the leftover multiple values from the call just made.
       thread._values = null;
       thread.setSpecialVariable(sym1, v1);
       thread.setSpecialVariable(RULENUM_SYMBOL, RULE_NUMBER);
       return Lisp.NIL;
    }
}
