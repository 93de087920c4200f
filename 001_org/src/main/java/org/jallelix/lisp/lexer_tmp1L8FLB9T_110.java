/*
 * Keeps the best lexer match. When POS is beyond the current *FLEXY-MATCH-END*, the end, the
 * COPY-MATCHREGS snapshot of *REGS* and this rule's number replace the stored ones. The function
 * returns NIL whether or not the match wins.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lexer_tmp1L8FLB9T_110 extends CompiledPrimitive {
	static final Symbol FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");;
	static final LispInteger RULE_NUMBER=Fixnum.constants[98];
	static final Symbol FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
	static final Symbol COPY_MATCHREGS = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
	static final Symbol REGS=Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
	static final Symbol FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
	public LispObject execute(LispObject POS)	{

		{
			final LispThread thread=LispThread.currentThread();
			// Returns type_error for a non-fixnum POS, so the comparison below always sees an int.
			if (!(POS instanceof Fixnum))
				return type_error(POS, Symbol.FIXNUM);
			int END = (POS).intValue();
			// A longer match than the best so far: remember its end, registers and rule number.
			if(FLEXY_MATCH_END.symbolValue(thread).isLessThan(END))
			{
				// Example: stored end 2 and POS 5 gives 2 < 5, so 5 is recorded; POS 2 would leave
				// the match to the earlier rule.
				thread.setSpecialVariable(FLEXY_MATCH_END,LispInteger.getInstance(END));
				final Symbol var=FLEXY_MATCH_REGS;
				final LispObject value= thread.execute(COPY_MATCHREGS,REGS.symbolValue(thread));

				// Drops the values from the copy call.
				thread._values = null;
				thread.setSpecialVariable(var,value);
				thread.setSpecialVariable(FLEXY_MATCH_RULENUM,RULE_NUMBER);
			}
			return NIL;
		}
	}

	public lexer_tmp1L8FLB9T_110()	{
		super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.97","FCDB" ),
		Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)" ));
	}
}
