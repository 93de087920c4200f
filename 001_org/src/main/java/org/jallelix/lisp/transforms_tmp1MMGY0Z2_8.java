/*
 * Installs a structure reader as the function of CATALOGUE-VERSIONS. MAKE-STRUCTURE-READER is
 * called with FIXNUM_1 and the CATALOGUE symbol, and %SET-SYMBOL-FUNCTION stores the result under
 * CATALOGUE-VERSIONS. CATALOGUE-VERSIONS has this definition only after this runs, and the return
 * value is whatever %SET-SYMBOL-FUNCTION returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transforms_tmp1MMGY0Z2_8 extends CompiledPrimitive
{
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger FIXNUM_1 = Fixnum.constants[1];
    static final Symbol CATALOGUE_SYMBOL =
    Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol CATALOGUE_VERSIONS_SYMBOL =
    Lisp.internInPackage("CATALOGUE-VERSIONS", "FCDB");
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    
    public final LispObject execute ()
    {
        LispThread thread = LispThread.currentThread();
        Symbol symbolS = SET_SYMBOL_FUNCTION_SYMBOL;
        Symbol symbolCV = CATALOGUE_VERSIONS_SYMBOL;
        Symbol symbolMSR = MAKE_STRUCTURE_READER_SYMBOL;
        LispInteger func = FIXNUM_1;
        Symbol cat = CATALOGUE_SYMBOL;
        
        LispObject fn = thread.execute(symbolMSR,func,cat);
        thread._values = null;
        return thread.execute(symbolS,symbolCV,fn);
    }
    
    public transforms_tmp1MMGY0Z2_8() {
        super(NIL,
        NIL);
    }
}
