package org.jallelix.lisp;

public final class jvm_217 extends CompiledPrimitive
{
  private static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  private static final Symbol VARIABLE_CLOSURE_INDEX =
    Lisp.internInPackage("VARIABLE-CLOSURE-INDEX", "JVM");
  private static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Slot 11 must match the index the jvm_219 source transform places inline.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[11];
  private static final Symbol VARIABLE_INFO =
    Lisp.internInPackage("VARIABLE-INFO", "JVM");

    public jvm_217()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, VARIABLE_INFO);
    // Cleared between the reader call and the install call, so the second call starts with _values
    // reset.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, VARIABLE_CLOSURE_INDEX, reader);
  }
}
