/*
 * Makes USE-CALLER-P share the function object of %%%%.KERNEL.USE-CALLER-P by calling
 * %SET-SYMBOL-FUNCTION when execute runs.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_151 extends CompiledPrimitive {
    static final Symbol useCallerPImplSymbol;
    static final Symbol useCallerPSymbol;
    static final Symbol setSymbolFunctionSymbol;
    
    public final LispObject execute() {
        // getSymbolFunctionOrDie fails if %%%%.KERNEL.USE-CALLER-P has no function yet, so it must
        // be defined first. Later redefinitions of it do not reach USE-CALLER-P.
        return LispThread.currentThread().execute(classes_tmp1UPNPHSI_151.setSymbolFunctionSymbol, classes_tmp1UPNPHSI_151.useCallerPSymbol, ((LispObject)classes_tmp1UPNPHSI_151.useCallerPImplSymbol).getSymbolFunctionOrDie());
    }
    
    public classes_tmp1UPNPHSI_151() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        setSymbolFunctionSymbol = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        useCallerPSymbol = Lisp.internInPackage("USE-CALLER-P", "LPARALLEL.KERNEL");
        useCallerPImplSymbol = Lisp.internInPackage("%%%%.KERNEL.USE-CALLER-P", "LPARALLEL.KERNEL");
    }
}
