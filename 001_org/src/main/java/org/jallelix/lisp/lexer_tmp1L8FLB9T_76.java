/*
 * Records a lexer match for one rule when it ends strictly later than the current
 * *FLEXY-MATCH-END*. It sets that end, copies the regex registers into *FLEXY-MATCH-REGS* and
 * stores this class's rule number. If the match is not later, the record is unchanged. The result
 * is always NIL.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_76 extends CompiledPrimitive
{
  static final Symbol FLEXY_MATCH_END_SYMBOL =
    Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");

  static final Symbol FLEXY_MATCH_REGS_SYMBOL =
    Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");

  static final Symbol COPY_MATCHREGS_SYMBOL =
    Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");

  static final Symbol REGS_SYMBOL =
    Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");

  static final Symbol RULE_NUM_SYMBOL =
    Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");

  /**
   * This primitive records the rule number at index 64 of Fixnum.constants.
   */
  static final LispInteger RULE_NUM_VALUE = Fixnum.constants[64];

  @Override
  public final LispObject execute(LispObject arg) {
    LispThread thread = LispThread.currentThread();
    if (!(arg instanceof Fixnum)) {
      return Lisp.type_error(arg, Symbol.FIXNUM);
    }

    int pos = arg.intValue();

    // The test is strictly greater. With the end at 8, pos 9 takes over the record, while pos 8
    // keeps the rule that got there first.
    if (FLEXY_MATCH_END_SYMBOL.symbolValue(thread).isLessThan(pos)) {
      // The next line saves the match-end
      thread.setSpecialVariable(FLEXY_MATCH_END_SYMBOL, LispInteger.getInstance(pos));
      // The next lines will do
      //   (setq *flexy-match-regs* (copy-matchregs *regs*))
      Symbol var = FLEXY_MATCH_REGS_SYMBOL;
      LispObject arg1 = REGS_SYMBOL.symbolValue(thread);
      LispObject result = thread.execute(COPY_MATCHREGS_SYMBOL, arg1);
      // Clears multiple values from the copy call before the assignment.
      thread.clearValues();
      thread.setSpecialVariable(var, result);
      // Next line ensures that *flexy-match-rulenum* gets the correct value
      thread.setSpecialVariable(RULE_NUM_SYMBOL, RULE_NUM_VALUE);
    }

    return Lisp.NIL;
  }

  public lexer_tmp1L8FLB9T_76 ()
  {
    // Gives the primitive its interned name and the lambda list (POS).
    super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.63", "FCDB"),
          Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
  }
}
