/*
 * APPEND1 returns LST with X added at the end. It calls APPEND on LST and a fresh one-element
 * list, for example (append1 '(a b) 'c) gives (A B C).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## append1
public final class wispym_tmpEIAQ0VBD_16 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject lst, LispObject x)
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(APPEND, lst, new Cons(x));
    }


    // ### APPEND
    static final Symbol APPEND = Symbol.APPEND;


    public wispym_tmpEIAQ0VBD_16()
    {
        super(internInPackage("APPEND1", "FCFS"), readObjectFromString("(LST X)"));
    }
}
