/*
 * Moves a generic function from a temporary uninterned symbol to FINALIZE-INHERITANCE. It fetches
 * the function, installs it under the new name, sets its name slot to match, removes the temporary
 * binding, and returns the function.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the temporarily named generic function as finalize-inheritance
public final class clos_761 extends CompiledPrimitive
{
    /**
     * The uninterned symbol comes from the loader and must already have a function when execute
     * runs.
     */
    static final Symbol FINALIZE_INHERITANCE_TEMP =
        (Symbol) Load.getUninternedSymbol(47);
    static final Symbol FSET_OP = Symbol.FSET;
    static final Symbol FINALIZE_INHERITANCE =
        Lisp.internInPackage("FINALIZE-INHERITANCE", "MOP");
    static final Symbol SYMBOL_FUNCTION_OP = Symbol.SYMBOL_FUNCTION;
    static final Symbol NAME_SLOT = Symbol.NAME;
    static final Symbol FMAKUNBOUND_OP = Symbol.FMAKUNBOUND;

    @Override
    public final LispObject execute()
    {
    	final LispThread thread = LispThread.currentThread();
        final LispObject generic_function = thread.execute(SYMBOL_FUNCTION_OP, FINALIZE_INHERITANCE_TEMP);
        thread.execute(FSET_OP, FINALIZE_INHERITANCE, generic_function);
        generic_function.setSlotValue(NAME_SLOT, FINALIZE_INHERITANCE);
        // The binding is removed only after the function has been fetched and installed, otherwise
        // SYMBOL-FUNCTION would have nothing to return.
        thread.execute(FMAKUNBOUND_OP, FINALIZE_INHERITANCE_TEMP);
        return generic_function;
    }

    public clos_761()
    {
        super(NIL, NIL);
    }
}
