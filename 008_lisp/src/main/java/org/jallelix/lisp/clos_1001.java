/*
 * Moves a function from a temporary uninterned symbol supplied by the loader onto
 * ACCESSOR-METHOD-SLOT-DEFINITION: it reads the function, installs it under the new name, sets its
 * NAME slot to match, then unbinds the temporary symbol and returns the function. The temporary
 * symbol must be fbound before this runs.
 */
package org.jallelix.lisp;

public final class clos_1001 extends CompiledPrimitive {
    static final Symbol TEMP_SYMBOL = (Symbol)Load.getUninternedSymbol(93);
    static final Symbol FSET = Symbol.FSET;
    static final Symbol ACCESSOR_METHOD_SLOT_DEFINITION = Lisp.internInPackage("ACCESSOR-METHOD-SLOT-DEFINITION", "MOP");
    static final Symbol NAME = Symbol.NAME;
    static final Symbol SYMBOL_FUNCTION = Symbol.SYMBOL_FUNCTION;
    static final Symbol FMAKUNBOUND = Symbol.FMAKUNBOUND;

    @Override
    public LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject f = thread.execute(SYMBOL_FUNCTION, TEMP_SYMBOL);
        thread.execute(FSET, ACCESSOR_METHOD_SLOT_DEFINITION, f);
        f.setSlotValue(NAME, ACCESSOR_METHOD_SLOT_DEFINITION);
        thread.execute(FMAKUNBOUND, TEMP_SYMBOL);
        return f;
    }

    public clos_1001() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
