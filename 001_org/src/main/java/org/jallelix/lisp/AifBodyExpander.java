/*
 * Rewrites a form (x TEST . BODY) into (AIF TEST (PROGN . BODY)), so that a body of several forms
 * is passed to AIF as one form; the head of the incoming form is ignored.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class AifBodyExpander extends CompiledPrimitive {  
	public AifBodyExpander() 
    {
		super(NIL, Lisp.readObjectFromString("(#2? #3?)"));
	}

    @Override
	public LispObject execute(LispObject form, LispObject env) 
    {
		LispObject test, body;
		test = form.cadr();
        // Everything after the test becomes the PROGN body: for (w (p) a b) the result is (AIF (P)
        // (PROGN A B)), and with no body forms it is (AIF (P) (PROGN)).
        body = form.cdr().cdr();
        return new Cons(aifSymbol,
                        new Cons(test,
                                 new Cons((LispObject) new Cons(prognSymbol,
                                                   body))));
	}

	private static final Symbol prognSymbol = Symbol.PROGN;
	private static final Symbol aifSymbol = internInPackage("AIF", "FCDB");
}
