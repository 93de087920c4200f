/*
 * Runs two calls in order: it builds the slot-10 reader, then binds it as the function of
 * COMPILAND-ARGUMENT-REGISTER, and returns what the binding call returns. The reader must exist
 * before it can be bound, so the two steps cannot be swapped.
 */
package org.jallelix.lisp;

/**
 * Installs the structure reader for slot 10 of COMPILAND as
 * COMPILAND-ARGUMENT-REGISTER.
 */
public final class jvm_132 extends CompiledPrimitive
{
  // '(%set-symbol-function 'compiland-argument-register (make-structure-reader 10 'compiland))'
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol MAKE_STRUCTURE_READER =
      Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol COMPILAND_ARGUMENT_REGISTER = 
        Lisp.internInPackage("COMPILAND-ARGUMENT-REGISTER", "JVM");
    static final Symbol COMPILAND = 
        Lisp.internInPackage("COMPILAND", "JVM");
  /**
   * Cached fixnum 10, the same object that jvm_134 and jvm_136 use.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[10];

    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 SLOT_INDEX,
                                                 COMPILAND);
        // Discards the multiple values from the reader-building call, so only the binding call's
        // values make up the result.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              COMPILAND_ARGUMENT_REGISTER,
                              reader);
    }

    public jvm_132()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
