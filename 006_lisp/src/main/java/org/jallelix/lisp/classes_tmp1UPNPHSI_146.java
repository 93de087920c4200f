/*
 * Installs schedulerCompilerMacro, a classes_tmp1UPNPHSI_147 created once at class load, as the
 * compiler macro of SCHEDULER.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_146 extends CompiledPrimitive {
    static final LispObject schedulerCompilerMacro;
    static final Symbol compilerMacroFunctionSymbol;
    static final Symbol schedulerSymbol;
    
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol name = classes_tmp1UPNPHSI_146.schedulerSymbol;
        final LispObject function = classes_tmp1UPNPHSI_146.schedulerCompilerMacro;
        // The SETF function of COMPILER-MACRO-FUNCTION takes the new value first and the name
        // second, the usual order for SETF functions. Its result is returned unchanged.
        return thread.execute(classes_tmp1UPNPHSI_146.compilerMacroFunctionSymbol.getSymbolSetfFunctionOrDie(), function, name);
    }
    
    public classes_tmp1UPNPHSI_146() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        schedulerSymbol = Lisp.internInPackage("SCHEDULER", "LPARALLEL.KERNEL");
        compilerMacroFunctionSymbol = Symbol.COMPILER_MACRO_FUNCTION;
        schedulerCompilerMacro = new classes_tmp1UPNPHSI_147();
    }
}
