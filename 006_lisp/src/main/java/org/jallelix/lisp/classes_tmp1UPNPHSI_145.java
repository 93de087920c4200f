/*
 * Makes SCHEDULER share the function object of %%%%.KERNEL.SCHEDULER by calling
 * %SET-SYMBOL-FUNCTION when execute runs.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_145 extends CompiledPrimitive {
    static final Symbol schedulerImplSymbol;
    static final Symbol schedulerSymbol;
    static final Symbol setSymbolFunctionSymbol;
    
    public final LispObject execute() {
        // getSymbolFunctionOrDie fails if %%%%.KERNEL.SCHEDULER has no function yet, so it must be
        // defined first. SCHEDULER keeps the object fetched here even if the other symbol is
        // redefined later.
        return LispThread.currentThread().execute(classes_tmp1UPNPHSI_145.setSymbolFunctionSymbol, classes_tmp1UPNPHSI_145.schedulerSymbol, ((LispObject)classes_tmp1UPNPHSI_145.schedulerImplSymbol).getSymbolFunctionOrDie());
    }
    
    public classes_tmp1UPNPHSI_145() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        setSymbolFunctionSymbol = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        schedulerSymbol = Lisp.internInPackage("SCHEDULER", "LPARALLEL.KERNEL");
        schedulerImplSymbol = Lisp.internInPackage("%%%%.KERNEL.SCHEDULER", "LPARALLEL.KERNEL");
    }
}
