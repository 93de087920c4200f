/*
 * Updates a running longest match held in special variables. A fixnum POS beyond *FLEXY-MATCH-END*
 * replaces that end, saves a copy of the *REGS* registers in *FLEXY-MATCH-REGS*, and marks this
 * class's rule number in *FLEXY-MATCH-RULENUM*. NIL is returned after a valid fixnum, whether or
 * not anything changed.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_59 extends CompiledPrimitive
{
  static final LispInteger RULENUM_CONSTANT;
  static final Symbol MATCH_RULENUM;
  static final Symbol REGS;
  static final Symbol COPY_MATCHREGS;
  static final Symbol MATCH_REGS;
  static final Symbol MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");

  static
  {
    MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
    COPY_MATCHREGS = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
    REGS = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
    MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
    RULENUM_CONSTANT = Fixnum.constants[47];
  }

  // Records this rule's match when it ends further than the longest match so far.
  @Override
  public final LispObject execute(LispObject pos)
  {
    final LispThread thread = LispThread.currentThread();
    int res;
    Symbol symbol;
    LispObject bind;

    if (pos instanceof Fixnum)
      res = pos.intValue();
    else
      return Lisp.type_error(pos, Symbol.FIXNUM);
    // For example, with the end at 3, POS 4 records this rule. A tie at 3 keeps whichever rule got
    // there first.
    if (MATCH_END.symbolValue(thread).isLessThan(res))
    {
      thread.setSpecialVariable(MATCH_END, LispInteger.getInstance(res));
      symbol = MATCH_REGS;
      bind = thread.execute(COPY_MATCHREGS, REGS.symbolValue(thread));
      // Clears leftover multiple values from COPY-MATCHREGS.
      thread._values = null;
      thread.setSpecialVariable(symbol, bind);
      thread.setSpecialVariable(MATCH_RULENUM, RULENUM_CONSTANT);
    }
    return Lisp.NIL;
  }

  public lexer_tmpOW98LNEJ_59()
  {
    // Registers the function under an interned FCDB symbol, with the single parameter POS.
    super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.46", "FCDB"), Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
  }
}
