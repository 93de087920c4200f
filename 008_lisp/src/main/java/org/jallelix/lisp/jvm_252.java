/*
 * Installs a reader function for VARIABLE-COMPILAND. execute obtains an accessor for slot 18 of
 * VARIABLE-INFO structures from MAKE-STRUCTURE-READER. It then sets it as the symbol's global
 * function through %SET-SYMBOL-FUNCTION and returns the result of that call.
 */
package org.jallelix.lisp;

// ============================================================
// function for installing reader
// VARIABLE-COMPILAND
// ============================================================
public final class jvm_252 extends CompiledPrimitive
{
    static final Symbol VARIABLE_COMPILAND =
      Lisp.internInPackage("VARIABLE-COMPILAND", "JVM");
    /**
     * Slot 18 is the same index that jvm_254 and jvm_256 use for inline reads and writes.
     */
    static final LispInteger SLOT_INDEX =
      Fixnum.constants[18];
    static final Symbol VARIABLE_INFO = Lisp.internInPackage("VARIABLE-INFO", "JVM");

    @Override
    public final LispObject execute()
    {
      LispThread thread = LispThread.currentThread();
      LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
						               SLOT_INDEX,
						               VARIABLE_INFO);
      // Clears the multiple values from creating the reader, so only the installing call's value
      // reaches the caller.
      thread._values = null;
      return thread.execute(SET_SYMBOL_FUNCTION,

			               VARIABLE_COMPILAND,
			               reader);
    }

    public jvm_252()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol MAKE_STRUCTURE_READER =
      Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final Symbol SET_SYMBOL_FUNCTION =
      Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
}
