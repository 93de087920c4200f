/*
 * Moves the function held by the loader's temporary uninterned symbol at index 94, the index
 * clos_1002 defines its generic function on, to FIND-METHOD-COMBINATION. It then sets the
 * function's NAME slot to that symbol, unbinds the temporary symbol and returns the function.
 */
package org.jallelix.lisp;

public final class clos_1004 extends CompiledPrimitive {
    static final Symbol TEMP_SYMBOL = (Symbol)Load.getUninternedSymbol(94);
    static final Symbol FSET = Symbol.FSET;
    static final Symbol FIND_METHOD_COMBINATION = Lisp.internInPackage("FIND-METHOD-COMBINATION", "MOP");
    static final Symbol NAME = Symbol.NAME;
    static final Symbol SYMBOL_FUNCTION = Symbol.SYMBOL_FUNCTION;
    static final Symbol FMAKUNBOUND = Symbol.FMAKUNBOUND;

    @Override
    public LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject f = thread.execute(SYMBOL_FUNCTION, TEMP_SYMBOL);
        thread.execute(FSET, FIND_METHOD_COMBINATION, f);
        f.setSlotValue(NAME, FIND_METHOD_COMBINATION);
        thread.execute(FMAKUNBOUND, TEMP_SYMBOL);
        return f;
    }

    public clos_1004() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
