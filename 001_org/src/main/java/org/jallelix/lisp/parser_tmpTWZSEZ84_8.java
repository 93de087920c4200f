/*
 * Implements UNGET, which stores a token and its value in the scanner's ungot-token and
 * ungot-value slots through their setf functions. The token is stored first and the value second.
 * Each call overwrites the pair stored before, so only one token and value can be held at a time.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class parser_tmpTWZSEZ84_8 extends CompiledPrimitive
{
    static final Symbol RE_SCANNER_UNGOT_VALUE_SYMBOL = internInPackage("RE-SCANNER-UNGOT-VALUE", "LISPBUILDER-REGEX");
    static final Symbol RE_SCANNER_UNGOT_TOKEN_SYMBOL = internInPackage("RE-SCANNER-UNGOT-TOKEN", "LISPBUILDER-REGEX");

    public parser_tmpTWZSEZ84_8() {
        super(internInPackage("UNGET", "LISPBUILDER-REGEX"),
              readObjectFromString("(SCANNER TOKEN VALUE)"));
    }

    @Override
    public LispObject execute(LispObject scanner, LispObject token, LispObject value) {
        LispThread currentThread = LispThread.currentThread();
        // (setf (re-scanner-ungot-token scanner) token
        //       (re-scanner-ungot-value scanner) value)
        LispObject re_scanner_ungot_token_SetfFunction = RE_SCANNER_UNGOT_TOKEN_SYMBOL.getSymbolSetfFunctionOrDie();
        currentThread.execute(re_scanner_ungot_token_SetfFunction, token, scanner);
        currentThread._values = null;
        LispObject re_scanner_ungot_value_SetfFunction = RE_SCANNER_UNGOT_VALUE_SYMBOL.getSymbolSetfFunctionOrDie();
        // The result is whatever the ungot-value setf function returns.
        return currentThread.execute(re_scanner_ungot_value_SetfFunction, value, scanner);
    }
}
