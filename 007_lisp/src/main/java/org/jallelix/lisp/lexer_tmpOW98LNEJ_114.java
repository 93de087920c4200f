/*
 * Keeps the furthest-ending lexer match in three per-thread special variables. A POS replaces the
 * record only if it exceeds *FLEXY-MATCH-END*, so on a tie the rule recorded first stays. For
 * example, with the end at 1, POS 3 stores 3, the COPY-MATCHREGS result for *REGS* and this rule's
 * number, while POS 1 changes nothing.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lexer_tmpOW98LNEJ_114 extends CompiledPrimitive
{
  static final Symbol FLEXY_MATCH_END = internInPackage("*FLEXY-MATCH-END*",
                                                        "LISPBUILDER-LEXER");

  static final Symbol FLEXY_MATCH_REGS = internInPackage("*FLEXY-MATCH-REGS*",
                                                         "LISPBUILDER-LEXER");

  static final Symbol COPY_MATCHREGS = internInPackage("COPY-MATCHREGS",
                                                       "LISPBUILDER-LEXER");

  static final Symbol REGEX_REGS = internInPackage("*REGS*", "LISPBUILDER-REGEX");

  static final Symbol FLEXY_MATCH_RULENUM =
    internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");

  /**
   * Value this function writes to *FLEXY-MATCH-RULENUM* to mark its rule as the winner.
   */
  static final LispInteger RULENUM_VALUE = Fixnum.constants[102];

  public lexer_tmpOW98LNEJ_114()
  {
    super(internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.101", "FCDB"),
          readObjectFromString("(LISPBUILDER-LEXER::POS)"));
  }

  @Override
  public final LispObject execute(LispObject zpos)
  {
    LispThread thread = LispThread.currentThread();

    {
      // Returns on a non-fixnum POS, with all three special variables left as they were.
      if (!(zpos instanceof Fixnum)) {
        return Lisp.type_error(zpos, Symbol.FIXNUM);
      }
      int pos = zpos.intValue();

      // A longer match than the current one: remember its end, registers and rule.
      if (FLEXY_MATCH_END.symbolValue(thread).isLessThan(pos))
        {
          thread.setSpecialVariable(FLEXY_MATCH_END, LispInteger.getInstance(pos));

          {
            Symbol var = FLEXY_MATCH_REGS;
            LispObject value = thread.execute(COPY_MATCHREGS, REGEX_REGS.symbolValue(thread));

            // Clears the values returned by COPY-MATCHREGS so they don't reach later
            // multiple-value readers.
            thread._values = null;

            thread.setSpecialVariable(var, value);
          }

          thread.setSpecialVariable(FLEXY_MATCH_RULENUM, RULENUM_VALUE);
        }

      return Lisp.NIL;
    }
  }
}
