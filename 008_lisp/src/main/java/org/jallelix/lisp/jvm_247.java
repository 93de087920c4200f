/*
 * Installs a reader function for VARIABLE-USED-NON-LOCALLY-P. execute asks MAKE-STRUCTURE-READER
 * for an accessor of slot 17 of VARIABLE-INFO structures, then makes it the symbol's global
 * function through %SET-SYMBOL-FUNCTION and returns the result of that call.
 */
package org.jallelix.lisp;

// ============================================================
// function for installing reader
// VARIABLE-USED-NON-LOCALLY-P
// ============================================================
public final class jvm_247 extends CompiledPrimitive
{
    static final Symbol VARIABLE_USED_NON_LOCALLY_P
      = Lisp.internInPackage("VARIABLE-USED-NON-LOCALLY-P", "JVM");
    static final LispInteger SLOT_INDEX =
      Fixnum.constants[17];
    static final Symbol VARIABLE_INFO = Lisp.internInPackage("VARIABLE-INFO", "JVM");

    @Override
    public final LispObject execute()
    {
      LispThread thread = LispThread.currentThread();
      LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
						               SLOT_INDEX,
						               VARIABLE_INFO);
      // Clears any multiple values left by building the reader, so only the final call's value
      // reaches the caller.
      thread._values = null;
      return thread.execute(SET_SYMBOL_FUNCTION,

			               VARIABLE_USED_NON_LOCALLY_P,
			               reader);
    }

    public jvm_247()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol MAKE_STRUCTURE_READER =
      Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final Symbol SET_SYMBOL_FUNCTION =
      Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
}
