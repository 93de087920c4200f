/*
 * Installs useCallerPCompilerMacro, a classes_tmp1UPNPHSI_153 created once at class load, as the
 * compiler macro of USE-CALLER-P.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_152 extends CompiledPrimitive {
    static final LispObject useCallerPCompilerMacro;
    static final Symbol compilerMacroFunctionSymbol;
    static final Symbol useCallerPSymbol;
    
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol name = classes_tmp1UPNPHSI_152.useCallerPSymbol;
        final LispObject function = classes_tmp1UPNPHSI_152.useCallerPCompilerMacro;
        // The SETF function of COMPILER-MACRO-FUNCTION takes the new value first and the name
        // second, the usual order for SETF functions. Its result is returned unchanged.
        return thread.execute(classes_tmp1UPNPHSI_152.compilerMacroFunctionSymbol.getSymbolSetfFunctionOrDie(), function, name);
    }
    
    public classes_tmp1UPNPHSI_152() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        useCallerPSymbol = Lisp.internInPackage("USE-CALLER-P", "LPARALLEL.KERNEL");
        compilerMacroFunctionSymbol = Symbol.COMPILER_MACRO_FUNCTION;
        useCallerPCompilerMacro = new classes_tmp1UPNPHSI_153();
    }
}
