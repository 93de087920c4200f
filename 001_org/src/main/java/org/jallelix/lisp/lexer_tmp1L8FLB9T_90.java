/*
 * Lexer rule action that tracks the farthest match on the current thread. A fixnum position beyond
 * *FLEXY-MATCH-END* becomes the new end, and the COPY-MATCHREGS result for *REGS* and this rule's
 * number are stored in special variables alongside it. NIL is returned either way. *REGS* must
 * still hold this match's registers when it runs.
 */
package org.jallelix.lisp;

// Lexer rule action: records a longer match, its registers and its rule number.
public final class lexer_tmp1L8FLB9T_90 extends CompiledPrimitive {
  static final Symbol MATCH_END_SYM = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
  static final Symbol MATCH_REGS_SYM = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
  static final Symbol COPY_MATCHREGS_SYM = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
  static final Symbol REGS_SYM = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
  static final Symbol RULENUM_SYM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
  /**
   * Rule number stored when this rule wins: the Fixnum.constants entry at index 78.
   */
  static final LispInteger RULENUM_VALUE = Fixnum.constants[78];
  public lexer_tmp1L8FLB9T_90() {
    super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.77", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
  }
  @Override
public final LispObject execute(LispObject current_pos) {
    LispThread thread = LispThread.currentThread();
    if (!(current_pos instanceof Fixnum)) {
      return Lisp.type_error(current_pos, Symbol.FIXNUM);
    }

    int current_pos_int = current_pos.intValue();
    // Only update the match values when the position is greater than before.
    if (MATCH_END_SYM.symbolValue(thread).isLessThan(current_pos_int)) {
      // The position must be strictly larger. With a recorded end of 5, position 8 records 8, but
      // position 5 leaves the earlier rule's match in place.
      thread.setSpecialVariable(MATCH_END_SYM, LispInteger.getInstance(current_pos_int));
      LispObject regsCopy = thread.execute(COPY_MATCHREGS_SYM, REGS_SYM.symbolValue(thread));
      // Drops multiple values left by the COPY-MATCHREGS call so they don't reach later readers of
      // values.
      thread._values = null;
      thread.setSpecialVariable(MATCH_REGS_SYM, regsCopy);

      thread.setSpecialVariable(RULENUM_SYM, RULENUM_VALUE);
    }
    return Lisp.NIL;
  }
}
