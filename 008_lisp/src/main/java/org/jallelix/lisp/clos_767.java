/*
 * Moves the generic function bound to a temporary uninterned symbol to COMPUTE-DEFAULT-INITARGS.
 * It installs the function under the new name, sets its name slot to match, removes the temporary
 * binding, and returns the function.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the temporarily named generic function as compute-default-initargs
public final class clos_767 extends CompiledPrimitive
{
    static final Symbol COMPUTE_DEFAULT_INITARGS =
        Lisp.internInPackage("COMPUTE-DEFAULT-INITARGS", "MOP");
    static final Symbol SYMBOL_FUNCTION_OP = Symbol.SYMBOL_FUNCTION;
    static final Symbol FSET_OP = Symbol.FSET;
    static final Symbol NAME_SLOT = Symbol.NAME;
    static final Symbol FMAKUNBOUND_OP = Symbol.FMAKUNBOUND;
    static final Symbol DEFGENERIC_NAME = (Symbol) Load.getUninternedSymbol(48);

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // The symbol must still have a function here. FMAKUNBOUND runs only after the function has
        // been fetched and installed under the new name.
        LispObject result = thread.execute(SYMBOL_FUNCTION_OP, DEFGENERIC_NAME);
        thread.execute(FSET_OP, COMPUTE_DEFAULT_INITARGS, result);
        result.setSlotValue(NAME_SLOT, COMPUTE_DEFAULT_INITARGS);
        thread.execute(FMAKUNBOUND_OP, DEFGENERIC_NAME);
        return result;
    }

    public clos_767()
    {
        super(NIL, NIL);
    }
}
