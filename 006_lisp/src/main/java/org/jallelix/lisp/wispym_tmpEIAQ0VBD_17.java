/*
 * ALIASFN makes SYM name the function FN by passing both to %SET-SYMBOL-FUNCTION, and it returns
 * whatever that call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## aliasfn
// Usage: (aliasfn 'sym function)
public final class wispym_tmpEIAQ0VBD_17 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject sym, LispObject fn)
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SYMBOL_FUNCTION, sym, fn);
    }


    // ### %set-symbol-function
    static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");


    public wispym_tmpEIAQ0VBD_17()
    {
        super(internInPackage("ALIASFN", "FCFS"), readObjectFromString("(SYM FN)"));
    }
}
