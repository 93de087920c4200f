package org.jallelix.lisp;

public final class jvm_21 extends CompiledPrimitive
{
  private static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  private static final Symbol ABCL_CLASS_FILE_SUPERCLASS =
    Lisp.internInPackage("ABCL-CLASS-FILE-SUPERCLASS", "JVM");
  private static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Index 3 is the slot that the installed reader returns from each class-file structure.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[3];
  private static final Symbol ABCL_CLASS_FILE =
    Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");

    public jvm_21()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, ABCL_CLASS_FILE);
    // Cleared between building the reader and installing it, so the second call starts with
    // _values reset.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, ABCL_CLASS_FILE_SUPERCLASS, reader);
  }
}
