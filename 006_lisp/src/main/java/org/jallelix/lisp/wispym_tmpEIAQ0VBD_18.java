/*
 * Runs the top-level form that defines STRCAT. It passes CONCATENATE's function object and the
 * symbol STRING to CURRY, then installs the result under STRCAT through ALIASFN.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// (aliasfn 'strcat (curry #'concatenate 'string))
public final class wispym_tmpEIAQ0VBD_18 extends CompiledPrimitive
{
    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol aliasfn = ALIASFN;
        final Symbol strcat = STRCAT;
        // getSymbolFunctionOrDie supplies the function object itself, not the symbol.
        final LispObject curried = thread.execute(CURRY,
                CONCATENATE.getSymbolFunctionOrDie(), STRING);
        // Discards any multiple values left by CURRY before the next call.
        thread.clearValues();
        return thread.execute(aliasfn, strcat, curried);
    }


    // ### aliasfn
    static final Symbol ALIASFN = internInPackage("ALIASFN", "FCFS");


    // ### strcat
    static final Symbol STRCAT = internInPackage("STRCAT", "FCFS");


    // ### curry
    static final Symbol CURRY = internInPackage("CURRY", "FCFS");


    // ### concatenate
    static final Symbol CONCATENATE = Symbol.CONCATENATE;


    // ### string
    static final Symbol STRING = Symbol.STRING;


    public wispym_tmpEIAQ0VBD_18()
    {
        // Runs with no arguments, so it receives NIL as both its name and its lambda list.
        super(NIL, NIL);
    }
}
