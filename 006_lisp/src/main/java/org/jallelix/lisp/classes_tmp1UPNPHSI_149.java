/*
 * Installs workersCompilerMacro, a classes_tmp1UPNPHSI_150 created once at class load, as the
 * compiler macro of WORKERS.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_149 extends CompiledPrimitive {
    static final LispObject workersCompilerMacro;
    static final Symbol compilerMacroFunctionSymbol;
    static final Symbol workersSymbol;
    
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol name = classes_tmp1UPNPHSI_149.workersSymbol;
        final LispObject function = classes_tmp1UPNPHSI_149.workersCompilerMacro;
        // The SETF function of COMPILER-MACRO-FUNCTION takes the new value first and the name
        // second, the usual order for SETF functions. Its result is returned unchanged.
        return thread.execute(classes_tmp1UPNPHSI_149.compilerMacroFunctionSymbol.getSymbolSetfFunctionOrDie(), function, name);
    }
    
    public classes_tmp1UPNPHSI_149() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        workersSymbol = Lisp.internInPackage("WORKERS", "LPARALLEL.KERNEL");
        compilerMacroFunctionSymbol = Symbol.COMPILER_MACRO_FUNCTION;
        workersCompilerMacro = new classes_tmp1UPNPHSI_150();
    }
}
