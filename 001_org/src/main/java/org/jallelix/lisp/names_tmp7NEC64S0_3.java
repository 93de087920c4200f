/*
 * Installs a structure reader for slot index 0 of REFERENCED-OBJ as the function of
 * REFERENCED-OBJ-REF-COUNT. That accessor then reads the same slot that NM-COW and the undo
 * closure read directly through getSlotValue_0.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_3 extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final LispInteger INT_ZERO = Fixnum.constants[0];

    static final Symbol REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        Symbol setSymbolFunction = SET_SYMBOL_FUNCTION;
        Symbol refCountAccessor = REFERENCED_OBJ_REF_COUNT;
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, INT_ZERO, REFERENCED_OBJ);
        thread._values = null;
        return thread.execute(setSymbolFunction, refCountAccessor, reader);
    }

    public names_tmp7NEC64S0_3() {
        // Passing NIL for both the name and the lambda list leaves this primitive unnamed. It runs
        // for its effect and returns whatever %SET-SYMBOL-FUNCTION returns.
        super(Lisp.NIL, Lisp.NIL);
    }
}
