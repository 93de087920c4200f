/*
 * Keeps the lexer's best match in the calling thread's special variables. When a position ends
 * beyond the stored end, it stores that end, the COPY-MATCHREGS result for the current *REGS*
 * value and this rule's fixed number. It returns NIL except for a non-fixnum argument.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_55 extends CompiledPrimitive
{
  static final Symbol FLEXY_MATCH_END =
    Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");

  static final Symbol FLEXY_MATCH_REGS =
    Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");

  static final Symbol FLEXY_MATCH_RULENUM =
    Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");

  static final Symbol REGS_SYMBOL =
    Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");

  static final Symbol REGS_COPY_FUNCTION =
    Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");

  static final LispInteger RULE_NUMBER = Fixnum.constants[43];

  @Override
  public final LispObject execute(LispObject pos)
  {
    final LispThread the_thread = LispThread.currentThread();
    final int position;

    // A non-fixnum position goes to type_error, and none of the three variables is touched.
    if (pos instanceof Fixnum)
      position = pos.intValue();
    else
      return Lisp.type_error(pos, Symbol.FIXNUM);

    // Keep this match only if it ends further than the best one so far
    if (FLEXY_MATCH_END.symbolValue(the_thread).isLessThan(position))
    {
      // Worked case: with a stored end of 5, a position of 7 replaces the record, while 5 or 3
      // changes nothing, so a tie keeps the match already recorded.
      the_thread.setSpecialVariable(FLEXY_MATCH_END, LispInteger.getInstance(position));
      Symbol regsVariable = FLEXY_MATCH_REGS;
      LispObject regsCopy = the_thread.execute(REGS_COPY_FUNCTION, REGS_SYMBOL.symbolValue(the_thread));
      the_thread._values = null;
      the_thread.setSpecialVariable(regsVariable, regsCopy);
      the_thread.setSpecialVariable(FLEXY_MATCH_RULENUM, RULE_NUMBER);
    }

    return Lisp.NIL;
  }

  public lexer_tmpOW98LNEJ_55()
  {
    super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.42", "FCDB"),
      Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
  }
}
