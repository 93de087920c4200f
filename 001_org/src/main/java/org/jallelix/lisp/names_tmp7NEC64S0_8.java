/*
 * Installs the function of REFERENCED-OBJ-OBJ as a structure reader built by SYSTEM
 * MAKE-STRUCTURE-READER from index 1 and the REFERENCED-OBJ type. Index 1 is the slot after index
 * 0, which the ref-count transforms use. It returns the result of %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_8 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_8()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SYMBOL_FUNCTION, REFERENCED_OBJ_OBJ,
                              thread.execute(MAKE_STRUCTURE_READER, ONE, REFERENCED_OBJ));
    }

    private final static Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    private final static Symbol REFERENCED_OBJ_OBJ = Lisp.internInPackage("REFERENCED-OBJ-OBJ", "FCDB");

    private final static Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    private final static LispInteger ONE = Fixnum.constants[1];

    private final static Symbol REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
}
