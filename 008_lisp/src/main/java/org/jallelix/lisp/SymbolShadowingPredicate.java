/*
 * Reports whether SYMBOL is among PACKAGE's shadowing symbols, returning T or NIL. MEMQL returns
 * the tail of the list where the match was found, which is reduced here to T.
 */
package org.jallelix.lisp;

public final class SymbolShadowingPredicate extends CompiledPrimitive
{
    static final Symbol PACKAGE_SHADOWING_SYMBOLS_SYMBOL = Symbol.PACKAGE_SHADOWING_SYMBOLS;

    static final Symbol MEMQL_SYMBOL = Symbol.MEMQL;

    // ### symbol-shadowing-p
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject ss = thread.execute(PACKAGE_SHADOWING_SYMBOLS_SYMBOL, arg2);
        // For example, for a shadowing list (A B C) and symbol B, MEMQL returns (B C), which is
        // non-NIL, so T is returned.
        if (thread.execute(MEMQL_SYMBOL, arg1, ss) != Lisp.NIL)
            return Lisp.T;
        
        return Lisp.NIL;
    }

    public SymbolShadowingPredicate()
    {
        super(Lisp.internInPackage("SYMBOL-SHADOWING-P", "UIOP/PACKAGE"), Lisp.readObjectFromString("(SYMBOL PACKAGE)"));
    }
}
