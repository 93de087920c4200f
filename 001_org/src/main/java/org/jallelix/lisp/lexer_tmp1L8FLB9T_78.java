/*
 * Longest-match bookkeeping for the rule given by RULE_NUMBER. A POS beyond *FLEXY-MATCH-END*
 * becomes the new end, the registers from *REGS* pass through COPY-MATCHREGS into
 * *FLEXY-MATCH-REGS*, and *FLEXY-MATCH-RULENUM* is set. Otherwise nothing changes, and NIL is
 * returned either way.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_78 extends CompiledPrimitive {
  public lexer_tmp1L8FLB9T_78() {
    super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.65",
                               "FCDB"),
          Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
  }
  final static Symbol REGS_SPECIAL
    = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
  final static Symbol REGS_VAR
    = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
  final static Symbol COPY_MATCHREGS_FN
    = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
  final static Symbol REGS_SPECIAL_REF
    = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
  final static Symbol RULENUM_VAR
    = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");

  /**
   * Value placed in *FLEXY-MATCH-RULENUM* when this rule wins, read from index 66 of
   * Fixnum.constants.
   */
  final static LispInteger RULE_NUMBER = Fixnum.constants[66];

  // Records this rule as the longest match when POS lies past the current match end.
  @Override
  public final LispObject execute(LispObject pos){
      final LispThread thread = LispThread.currentThread();
      // A non-fixnum POS returns the type_error result before any special variable is read or
      // written.
      if(!(pos instanceof Fixnum))
          return Lisp.type_error(pos, Symbol.FIXNUM);
      final int end = pos.intValue();
      if(REGS_SPECIAL.symbolValue(thread).isLessThan(end)) {
          thread.setSpecialVariable(REGS_SPECIAL, LispInteger.getInstance(end));
          final Symbol var = REGS_VAR;
          final LispObject value = thread.execute(COPY_MATCHREGS_FN, REGS_SPECIAL_REF.symbolValue(thread));
          // Discards the multiple values left by the COPY-MATCHREGS call so they are not taken as
          // this function's values.
          thread._values = null;
          thread.setSpecialVariable(var, value);
          thread.setSpecialVariable(RULENUM_VAR, RULE_NUMBER);
      }
      return Lisp.NIL;
  }
};
