/*
 * Callback for one lexer rule that tracks the longest match. Given the end position of this rule's
 * match, it makes this rule the winner when that position lies past *FLEXY-MATCH-END*, setting the
 * end, a copy of the registers and the rule number together. It returns NIL.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_101 extends CompiledPrimitive 
{
static final Symbol FLEXY_MATCH_END;
static
{
FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");
}
static final Symbol FLEXY_MATCH_REGS;
static
{
FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
}
static final Symbol COPY_MATCHREGS;
static
{
COPY_MATCHREGS = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
}
static final Symbol REGS;
static
{
REGS = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
}
static final Symbol FLEXY_MATCH_RULENUM;
static
{
FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
}
static final LispInteger RULE_NUM = Fixnum.constants[89];

// Records rule 89 as the current match when it ends past the longest match so far.
public lexer_tmp1L8FLB9T_101()
{
super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.88", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
}
public final LispObject execute(LispObject pos)
{
  LispThread thread = LispThread.currentThread();
  // A non-fixnum position returns a type error before any state changes.
  if ((!(pos instanceof Fixnum)))
    return Lisp.type_error(pos,
  Symbol.FIXNUM);
  int position = pos.intValue();
  // The test is strict: with *FLEXY-MATCH-END* at 10, position 12 records rule 89, while position
  // 10 keeps the earlier rule.
  if ((FLEXY_MATCH_END.symbolValue(thread).isLessThan(position)))
    {
      pos = LispInteger.getInstance(position);
      thread.setSpecialVariable(FLEXY_MATCH_END, pos);
      Symbol matchRegs = FLEXY_MATCH_REGS;
      // *REGS* is copied so later changes to it cannot alter the groups saved for this match.
      LispObject regsCopy = thread.execute(COPY_MATCHREGS, REGS.symbolValue(thread));
      thread._values = null;
      thread.setSpecialVariable(matchRegs, regsCopy);
      pos = RULE_NUM;
      thread.setSpecialVariable(FLEXY_MATCH_RULENUM, pos);
    }
  return Lisp.NIL;

}

}
