/*
 * Installs the function of GRAY-PEEK-CHAR as the global function of PEEK-CHAR through
 * SYSTEM::%SET-SYMBOL-FUNCTION. The constructor looks up and caches the replacement, so an
 * instance must be built before execute can install it.
 */
package org.jallelix.lisp;

public final class gray_streams_136 extends CompiledPrimitive {
    public gray_streams_136() {
        super(Lisp.NIL, Lisp.NIL);
        // Looked up once, at construction; each new instance overwrites this static field.
        PEEK_CHAR_FUNCTION =
   ((Symbol)FUNCTION_NAME_STRING).getSymbolFunctionOrDie().resolve();
    }
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SYMBOL_FUNCTION_SYMBOL, PEEK_CHAR_SYMBOL,
 PEEK_CHAR_FUNCTION);
    }
    static LispObject PEEK_CHAR_FUNCTION;
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
            Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol PEEK_CHAR_SYMBOL =
            Symbol.PEEK_CHAR;
    static final LispObject FUNCTION_NAME_STRING =
        Lisp.readObjectFromString("GRAY-PEEK-CHAR");
}
