/*
 * Rewrites an AND form one step into an IF form and returns the new form rather than evaluating
 * anything. At most one conjunct is peeled off per call, and the remaining conjuncts stay inside a
 * fresh AND form.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class and_1 extends CompiledPrimitive
{
    static final LispObject NIL_LIST;
    
    static
    {
        // NIL_LIST is the one-element list (NIL); it ends the built IF so that the IF's else
        // branch is NIL.
        NIL_LIST = readObjectFromString("(NIL)");
    }
    
    static final Symbol IF_SYMBOL = Symbol.IF;
    static final Symbol AND_SYMBOL = Symbol.AND;
    
    @Override
    public final LispObject execute (LispObject and, LispObject environment)
    {
        final LispObject tail = and.cdr();
        
        // The whole form arrives in `and`, so the conjuncts start at its cdr; for example (AND)
        // gives T, (AND x) gives x, and (AND a b c) gives (IF a (AND b c) NIL).
        return tail.endp()
               ? T
               : tail.cdr().endp()
                 ? tail.car()
                 : new Cons(IF_SYMBOL,
                            new Cons(tail.car(),
                                     new Cons(new Cons(AND_SYMBOL, tail.cdr()),
                                              NIL_LIST)));
    }
    
    public and_1()
    {
        super(NIL, readObjectFromString("(#0? #1?)"));
    }
}
