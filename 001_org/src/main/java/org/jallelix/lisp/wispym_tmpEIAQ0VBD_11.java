/*
 * Expands (name test b1 b2) into (aif test (progn b1 b2)), so several body forms run when the test
 * value is non-nil, with IT bound to that value.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpEIAQ0VBD_11 extends CompiledPrimitive
{
    static final Symbol AIF_SYMBOL = internInPackage("AIF", "FCFS");
    static final Symbol PROGN_SYMBOL = Symbol.PROGN;
    
    public wispym_tmpEIAQ0VBD_11() {
        super(NIL,
              readObjectFromString("(#6? #7?)"));
    }

    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1) {
        LispObject testForm = arg0.cadr();
        // The arguments are not counted. With an empty body the expansion holds (progn), which
        // yields NIL.
        LispObject body = arg0.cdr().cdr();
        return new Cons(AIF_SYMBOL,
                        new Cons(testForm,
                                 new Cons(new Cons(PROGN_SYMBOL, body))));
    }
}
