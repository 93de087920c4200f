/*
 * Runs once with no arguments to define STRCAT through ALIASFN. The definition is concatenate with
 * the result type string fixed, so calling (strcat "a" "b") amounts to (concatenate 'string "a"
 * "b").
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Makes strcat an alias of (curry #'concatenate 'string).
public final class wispym_tmpEIAQ0VBD_18 extends CompiledPrimitive {
    static final Symbol ALIASFN_SYMBOL = internInPackage("ALIASFN", "FCFS");

    static final Symbol STRCAT_SYMBOL = internInPackage("STRCAT", "FCFS");
    static final Symbol CURRY_SYMBOL = internInPackage("CURRY", "FCFS");
    static final Symbol CONCATENATE_SYMBOL = Symbol.CONCATENATE;
    static final Symbol STRING_SYMBOL = Symbol.STRING;

    public wispym_tmpEIAQ0VBD_18() {
        super(NIL, NIL);
    }

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        Symbol aliasfn = ALIASFN_SYMBOL;
        Symbol strcat = STRCAT_SYMBOL;
        // Curries the function of CONCATENATE with the symbol STRING, so that STRING always
        // becomes the result-type argument.
        LispObject concatenateString = thread.execute(CURRY_SYMBOL,
                                         CONCATENATE_SYMBOL.getSymbolFunctionOrDie(),
                                         STRING_SYMBOL);
        thread._values = null;
        // The value returned is whatever ALIASFN returns.
        return thread.execute(aliasfn, strcat, concatenateString);
    }
}
