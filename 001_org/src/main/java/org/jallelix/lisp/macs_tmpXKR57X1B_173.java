/*
 * Defines CLOSURE-INFO-LINKFN as a compiled reader for slot 2 of CLOSURE-INFO structures. It asks
 * MAKE-STRUCTURE-READER for a reader function and installs that function as the symbol's global
 * function through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class macs_tmpXKR57X1B_173 extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, TWO, CLOSURE_INFO);
        // Clears multiple values left by the first call before the second call returns its own
        // result.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, CLOSURE_INFO_LINKFN, reader);
    }
    
    static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol CLOSURE_INFO = internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
    
    static final Symbol CLOSURE_INFO_LINKFN = internInPackage("CLOSURE-INFO-LINKFN", "LISPBUILDER-REGEX");

    public macs_tmpXKR57X1B_173() {
      super(NIL, NIL);
    }
}
