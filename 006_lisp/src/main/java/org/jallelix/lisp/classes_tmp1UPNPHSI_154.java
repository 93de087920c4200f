/*
 * Makes ALIVEP share the function object of %%%%.KERNEL.ALIVEP by calling %SET-SYMBOL-FUNCTION
 * when execute runs.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_154 extends CompiledPrimitive {
    static final Symbol alivepImplSymbol;
    static final Symbol alivepSymbol;
    static final Symbol setSymbolFunctionSymbol;
    
    public final LispObject execute() {
        // getSymbolFunctionOrDie fails if %%%%.KERNEL.ALIVEP has no function yet, so it must be
        // defined first. Later redefinitions of it do not reach ALIVEP.
        return LispThread.currentThread().execute(classes_tmp1UPNPHSI_154.setSymbolFunctionSymbol, classes_tmp1UPNPHSI_154.alivepSymbol, ((LispObject)classes_tmp1UPNPHSI_154.alivepImplSymbol).getSymbolFunctionOrDie());
    }
    
    public classes_tmp1UPNPHSI_154() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        setSymbolFunctionSymbol = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        alivepSymbol = Lisp.internInPackage("ALIVEP", "LPARALLEL.KERNEL");
        alivepImplSymbol = Lisp.internInPackage("%%%%.KERNEL.ALIVEP", "LPARALLEL.KERNEL");
    }
}
