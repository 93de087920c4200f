/*
 * Registers regex_tmp3GQSL96S_23 as the compiler macro of SCAN-STR when execute runs, by calling
 * the SETF function of COMPILER-MACRO-FUNCTION.
 */
package org.jallelix.lisp;

// Installs the compiler macro for SCAN-STR.

public final class regex_tmp3GQSL96S_22 extends CompiledPrimitive {
    static final LispObject SCAN_STR_COMPILER_MACRO =
        new regex_tmp3GQSL96S_23();
    static final Symbol SCAN_STR = 
        Lisp.internInPackage("SCAN-STR", "LISPBUILDER-REGEX");
    static final Symbol COMPILER_MACRO_FUNCTION_SYMBOL = 
        Symbol.COMPILER_MACRO_FUNCTION;

    public final LispObject execute()
    {

      LispThread thread = LispThread.currentThread();
      // The SETF function takes the new value first and the name second.
      return thread.execute(COMPILER_MACRO_FUNCTION_SYMBOL.getSymbolSetfFunctionOrDie(), 
              SCAN_STR_COMPILER_MACRO, SCAN_STR);

    }

   public regex_tmp3GQSL96S_22()
   {
      super(Lisp.NIL, 
            Lisp.NIL);
   }

}
