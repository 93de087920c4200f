/*
 * Makes WORKERS share the function object of %%%%.KERNEL.WORKERS by calling %SET-SYMBOL-FUNCTION
 * when execute runs.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_148 extends CompiledPrimitive {
    static final Symbol workersImplSymbol;
    static final Symbol workersSymbol;
    static final Symbol setSymbolFunctionSymbol;
    
    public final LispObject execute() {
        // getSymbolFunctionOrDie fails if %%%%.KERNEL.WORKERS has no function yet, so it must be
        // defined first. Later redefinitions of it do not reach WORKERS.
        return LispThread.currentThread().execute(classes_tmp1UPNPHSI_148.setSymbolFunctionSymbol, classes_tmp1UPNPHSI_148.workersSymbol, ((LispObject)classes_tmp1UPNPHSI_148.workersImplSymbol).getSymbolFunctionOrDie());
    }
    
    public classes_tmp1UPNPHSI_148() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        setSymbolFunctionSymbol = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        workersSymbol = Lisp.internInPackage("WORKERS", "LPARALLEL.KERNEL");
        workersImplSymbol = Lisp.internInPackage("%%%%.KERNEL.WORKERS", "LPARALLEL.KERNEL");
    }
}
