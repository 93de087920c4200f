/*
 * A single call builds the reader first and then binds it, because the binding step needs the
 * finished reader object. The method returns whatever %SET-SYMBOL-FUNCTION returns.
 */
package org.jallelix.lisp;

/**
 * Installs the structure reader for slot 9 of COMPILAND as
 * COMPILAND-NEXT-RESOURCE.
 */
public final class jvm_127 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol MAKE_STRUCTURE_READER =
      Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol COMPILAND_NEXT_RESOURCE = 
        Lisp.internInPackage("COMPILAND-NEXT-RESOURCE", "JVM");
    static final Symbol COMPILAND = 
        Lisp.internInPackage("COMPILAND", "JVM");
  /**
   * Cached fixnum 9, the same object that jvm_129 and jvm_131 use for this slot.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[9];

    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 SLOT_INDEX,
                                                 COMPILAND);
        // Clears the multiple values left by the reader-building call, so they are not taken as
        // part of this method's result.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              COMPILAND_NEXT_RESOURCE,
                              reader);
    }

    public jvm_127()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
