/*
 * Installs the function of GRAY-READ-CHAR as the global function of READ-CHAR through
 * SYSTEM::%SET-SYMBOL-FUNCTION. The constructor looks up and caches the replacement, so an
 * instance must be built before execute can install it.
 */
package org.jallelix.lisp;

public final class gray_streams_135 extends CompiledPrimitive {
    public gray_streams_135() {
        super(Lisp.NIL, Lisp.NIL);
        // Looked up once, at construction; each new instance overwrites this static field.
        READ_CHAR_FUNCTION =
   ((Symbol)FUNCTION_NAME_STRING).getSymbolFunctionOrDie().resolve();
    }
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SYMBOL_FUNCTION_SYMBOL, READ_CHAR_SYMBOL,
 READ_CHAR_FUNCTION);
    }
    static LispObject READ_CHAR_FUNCTION;
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
            Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol READ_CHAR_SYMBOL =
            Symbol.READ_CHAR;
    static final LispObject FUNCTION_NAME_STRING =
        Lisp.readObjectFromString("GRAY-READ-CHAR");
}
