/*
 * Rebinds the function held by the temporary uninterned symbol from Load.getUninternedSymbol(35)
 * to the name (SETF CLASS-PRECEDENCE-LIST), then sets its NAME slot to match. The order matters:
 * SYMBOL-FUNCTION must read the function before FMAKUNBOUND clears the temporary binding.
 */
package org.jallelix.lisp;

public final class SetfCplFunctionInstaller extends CompiledPrimitive
{

    static final Symbol SYMBOL_FUNCTION_SYM = Symbol.SYMBOL_FUNCTION;

    final static Symbol CPL_WRITER_TEMP_SYM =  (Symbol) Load.getUninternedSymbol(35);

    final static Symbol FSET_SYM = Symbol.FSET;
    final static LispObject SETF_CPL_NAME = Lisp.readObjectFromString("(SETF CLASS-PRECEDENCE-LIST)");

    static final Symbol NAME_SYM = Symbol.NAME;

    static final Symbol FMAKUNBOUND_SYM = Symbol.FMAKUNBOUND;

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();

        LispObject result = thread.execute(SYMBOL_FUNCTION_SYM, CPL_WRITER_TEMP_SYM);
        thread.execute(FSET_SYM, SETF_CPL_NAME, result);

        // Written with setSlotValue, so the function object must have a NAME slot; otherwise it
        // would keep reporting the temporary symbol as its name.
        result.setSlotValue(NAME_SYM, SETF_CPL_NAME);

        thread.execute(FMAKUNBOUND_SYM, CPL_WRITER_TEMP_SYM);

        return result;
    }

    public SetfCplFunctionInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
