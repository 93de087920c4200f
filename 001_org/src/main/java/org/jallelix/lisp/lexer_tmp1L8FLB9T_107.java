/*
 * Keeps the longest match seen so far by a lexer rule. When POS ends past the recorded
 * *FLEXY-MATCH-END*, it records that end, the COPY-MATCHREGS result for the current *REGS* and
 * this rule's number in thread-bound specials. It always returns NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lexer_tmp1L8FLB9T_107 extends CompiledPrimitive {
	static final Symbol FLEXY_MATCH_END = Lisp.internInPackage("*FLEXY-MATCH-END*", "LISPBUILDER-LEXER");;
	/**
	 * The rule number recorded on a win is the cached fixnum at index 95.
	 */
	static final LispInteger RULE_NUMBER=Fixnum.constants[95];
	static final Symbol FLEXY_MATCH_REGS = Lisp.internInPackage("*FLEXY-MATCH-REGS*", "LISPBUILDER-LEXER");
	static final Symbol COPY_MATCHREGS = Lisp.internInPackage("COPY-MATCHREGS", "LISPBUILDER-LEXER");
	static final Symbol REGS=Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
	static final Symbol FLEXY_MATCH_RULENUM = Lisp.internInPackage("*FLEXY-MATCH-RULENUM*", "LISPBUILDER-LEXER");
	public LispObject execute(LispObject POS)	{

		{
			final LispThread thread=LispThread.currentThread();
			// A non-fixnum POS leaves all three specials untouched.
			if (!(POS instanceof Fixnum))
				return type_error(POS, Symbol.FIXNUM);
			int END = (POS).intValue();
			// A longer match than the best so far: remember its end, registers and rule number.
			if(FLEXY_MATCH_END.symbolValue(thread).isLessThan(END))
			{
				thread.setSpecialVariable(FLEXY_MATCH_END,LispInteger.getInstance(END));
				final Symbol var=FLEXY_MATCH_REGS;
				final LispObject value= thread.execute(COPY_MATCHREGS,REGS.symbolValue(thread));

				// Clears multiple values left by the COPY-MATCHREGS call before the specials are
				// set.
				thread._values = null;
				thread.setSpecialVariable(var,value);
				thread.setSpecialVariable(FLEXY_MATCH_RULENUM,RULE_NUMBER);
			}
			return NIL;
		}
	}

	public lexer_tmp1L8FLB9T_107()	{
		// Registers the function under a name in package FCDB, with lambda list (POS).
		super(Lisp.internInPackage("SQL-LEXER.LISPBUILDER-LEXER.aCcxIGHhiWmKFrc56.94","FCDB" ),
		Lisp.readObjectFromString("(LISPBUILDER-LEXER::POS)" ));
	}
}
