/*
 * Installs the compiler macro object as SCAN-STR's compiler macro through the setf function of
 * COMPILER-MACRO-FUNCTION, like (setf (compiler-macro-function 'scan-str) macro), and returns the
 * result of that call.
 */
package org.jallelix.lisp;

public final class regex_tmp3PTA0RMT_22 extends CompiledPrimitive {
    static final Symbol COMPILER_MACRO_FUNCTION = Symbol.COMPILER_MACRO_FUNCTION;
    static final LispObject SCAN_STR_COMPILER_MACRO = new regex_tmp3GQSL96S_23();
    static final Symbol SCAN_STR = Lisp.internInPackage("SCAN-STR", "LISPBUILDER-REGEX");
    
    public regex_tmp3PTA0RMT_22() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    @Override
    public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol compilerMacroFunction = regex_tmp3PTA0RMT_22.COMPILER_MACRO_FUNCTION;
        final LispObject compilerMacro = regex_tmp3PTA0RMT_22.SCAN_STR_COMPILER_MACRO;
        final Symbol scanStr = regex_tmp3PTA0RMT_22.SCAN_STR;
        // The setf function takes the new value first and the function name second.
        return currentThread.execute(compilerMacroFunction.getSymbolSetfFunctionOrDie(), compilerMacro, scanStr);
    }
}
