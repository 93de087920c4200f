/*
 * Exposes a one-argument primitive whose result is always built by MAP into a STRING, so the input
 * may be any sequence MAP accepts, but the converted list must hold only characters.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_2 extends CompiledPrimitive {
    static final Symbol MAP_SYMBOL;
    static final LispObject CONVERT_FUNCTION;
    static final Symbol STRING_SYMBOL;
    static final Symbol LIST_SYMBOL;
    static LispObject IDENTITY_FUNCTION;
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol mapSymbol = lexer_tmpOW98LNEJ_2.MAP_SYMBOL;
        final Symbol stringSymbol = lexer_tmpOW98LNEJ_2.STRING_SYMBOL;
        final LispObject identityFunction = lexer_tmpOW98LNEJ_2.IDENTITY_FUNCTION;
        // Turns the input into a list, converts it, and collects the result back into a string
        final LispObject converted = lexer_tmpOW98LNEJ_2.CONVERT_FUNCTION.execute(currentThread.execute(lexer_tmpOW98LNEJ_2.MAP_SYMBOL, lexer_tmpOW98LNEJ_2.LIST_SYMBOL, lexer_tmpOW98LNEJ_2.IDENTITY_FUNCTION, lispObject));
        // Drops the multiple values from the conversion call before the final MAP.
        currentThread._values = null;
        return currentThread.execute(mapSymbol, stringSymbol, identityFunction, converted);
    }
    
    public lexer_tmpOW98LNEJ_2() {
        super(Lisp.internInPackage("CI", "FCDB"), Lisp.readObjectFromString("(S)"));
        // IDENTITY_FUNCTION is resolved in the constructor rather than the static block, so it is
        // reassigned each time an instance is created, and it is already set by the time execute
        // reads it.
        lexer_tmpOW98LNEJ_2.IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    }
    
    static {
        MAP_SYMBOL = Symbol.MAP;
        STRING_SYMBOL = Symbol.STRING;
        LIST_SYMBOL = Symbol.LIST;
        CONVERT_FUNCTION = new lexer_tmpOW98LNEJ_3();
    }
}
