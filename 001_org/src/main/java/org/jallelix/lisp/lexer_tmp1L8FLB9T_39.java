/*
 * Records this lexer rule as the best match when the position passed in reaches past the current
 * *FLEXY-MATCH-END*. On that path it rewrites three thread-dynamic specials together: the end, the
 * registers taken from *REGS* through COPY-MATCHREGS, and this class's RULE_NUMBER.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_39 extends CompiledPrimitive {
  final static LispInteger RULE_NUMBER = Fixnum.constants[27];
  final static Symbol COPY_MATCHREGS = Lisp.internInPackage("COPY-MATCHREGS","LISPBUILDER-LEXER");
  final static Symbol REGS = Lisp.internInPackage("*REGS*","LISPBUILDER-REGEX");
  final static Symbol FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*","LISPBUILDER-LEXER");
  final static Symbol FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*","LISPBUILDER-LEXER");
  final static Symbol FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*","LISPBUILDER-LEXER");

  public final LispObject execute(LispObject arg_pos) {
    LispThread thread = LispThread.currentThread();
    // A non-fixnum position goes to Lisp.type_error and no special is touched.
    if (arg_pos instanceof Fixnum) {
      int var_pos = ((Fixnum)arg_pos).value;
      // The test below is strict, so a tie keeps the rule already recorded: with end 2, pos 2
      // changes nothing, while pos 9 records this rule and sets the end to 9.
      LispObject var_end = FLEXY_MATCH_END.symbolValue(thread);
      LispObject tmp2;
      // A longer match than the best so far: remember its end, registers and rule number
      if (var_end.isLessThan(var_pos)) {
        tmp2 = Fixnum.getInstance(var_pos);
        thread.setSpecialVariable(FLEXY_MATCH_END, tmp2);
        tmp2 = REGS.symbolValue(thread);
        tmp2 = thread.execute(COPY_MATCHREGS, tmp2);
        // Resets the thread's multiple-value state left by the COPY-MATCHREGS call.
        thread._values = null;
        tmp2 = thread.setSpecialVariable(FLEXY_MATCH_REGS, tmp2);
        tmp2 = RULE_NUMBER;
        tmp2 = thread.setSpecialVariable(FLEXY_MATCH_RULENUM, tmp2);
      } 
    } else return Lisp.type_error(arg_pos,Symbol.FIXNUM);
    return Lisp.NIL;
  }

  // Constructor
  public lexer_tmp1L8FLB9T_39() {
    super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.26","FCDB"),Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)"));
  }
}
