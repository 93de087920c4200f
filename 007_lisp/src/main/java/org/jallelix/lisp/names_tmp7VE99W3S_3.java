/*
 * Defines REFERENCED-OBJ-REF-COUNT as a reader of slot 0 of a REFERENCED-OBJ structure, built by
 * SYSTEM::MAKE-STRUCTURE-READER and installed with %SET-SYMBOL-FUNCTION. Code elsewhere in the
 * document reads that same slot directly with getSlotValue_0 and writes it through this symbol's
 * setf function, so both routes see one value. The primitive has neither a name nor a lambda list.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_3 extends CompiledPrimitive {
    static final Symbol REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");
    static final Symbol MAKE_STRUCTURE_READER;
    static final Symbol REFERENCED_OBJ;
    static final Symbol SET_SYMBOL_FUNCTION;
    static final LispInteger ZERO;

    @Override
	public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        Symbol symbol = names_tmp7VE99W3S_3.SET_SYMBOL_FUNCTION;
        final Symbol accessor = names_tmp7VE99W3S_3.REFERENCED_OBJ_REF_COUNT;
        final LispObject reader = currentThread.execute(names_tmp7VE99W3S_3.MAKE_STRUCTURE_READER, names_tmp7VE99W3S_3.ZERO, names_tmp7VE99W3S_3.REFERENCED_OBJ);
        currentThread._values = null;
        return currentThread.execute(symbol, accessor, reader);
    }

    public names_tmp7VE99W3S_3() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        ZERO = Fixnum.constants[0];
        REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    }
}
