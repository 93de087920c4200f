/*
 * Installs alivepCompilerMacro, a classes_tmp1UPNPHSI_156 created once at class load, as the
 * compiler macro of ALIVEP.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_155 extends CompiledPrimitive {
    static final LispObject alivepCompilerMacro;
    static final Symbol compilerMacroFunctionSymbol;
    static final Symbol alivepSymbol;
    
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol name = classes_tmp1UPNPHSI_155.alivepSymbol;
        final LispObject function = classes_tmp1UPNPHSI_155.alivepCompilerMacro;
        // The SETF function of COMPILER-MACRO-FUNCTION takes the new value first and the name
        // second, the usual order for SETF functions. Its result is returned unchanged.
        return thread.execute(classes_tmp1UPNPHSI_155.compilerMacroFunctionSymbol.getSymbolSetfFunctionOrDie(), function, name);
    }
    
    public classes_tmp1UPNPHSI_155() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        alivepSymbol = Lisp.internInPackage("ALIVEP", "LPARALLEL.KERNEL");
        compilerMacroFunctionSymbol = Symbol.COMPILER_MACRO_FUNCTION;
        alivepCompilerMacro = new classes_tmp1UPNPHSI_156();
    }
}
