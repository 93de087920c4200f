/*
 * MAKE-STRUCTURE-READER builds a reader for slot 6 of type RE-SCANNER, and %SET-SYMBOL-FUNCTION
 * installs it as the global function of RE-SCANNER-UNGOT-VALUE. The value of that installation
 * call is returned to the caller.
 */
package org.jallelix.lisp;

/**
 * Installs the structure reader for slot 6 as RE-SCANNER-UNGOT-VALUE.
 */
public final class macs_tmpXKR57X1B_156
                                   extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION_FN =
                Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol UNGOT_VALUE_ACCESSOR =
                Lisp.internInPackage("RE-SCANNER-UNGOT-VALUE", "LISPBUILDER-REGEX");
    static final Symbol MAKE_STRUCTURE_READER_FN =
                Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger SLOT_INDEX = Fixnum.constants[6];
    static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    
    public macs_tmpXKR57X1B_156()
    {
        super(Lisp.NIL,
              Lisp.NIL);
    }
    
    @Override
    public final LispObject execute() {

        LispThread thread = LispThread.currentThread();

       LispObject reader = thread.execute(MAKE_STRUCTURE_READER_FN,
                                          SLOT_INDEX,
                                          RE_SCANNER);
       // Drops any multiple values left by the reader call before the next call. The reader is
       // held in a local, so only its primary value is used.
       thread._values = null;
       return thread.execute(SET_SYMBOL_FUNCTION_FN,
                             UNGOT_VALUE_ACCESSOR,
                             reader);
    }
}
