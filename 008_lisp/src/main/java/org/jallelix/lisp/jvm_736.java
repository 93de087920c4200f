/*
 * Installs a reader for slot 3 of LOCALLY-NODE objects as the function of
 * JVM::LOCALLY-ENVIRONMENT-REGISTER. MAKE-STRUCTURE-READER builds the reader and
 * %SET-SYMBOL-FUNCTION stores it.
 */
package org.jallelix.lisp;

public final class jvm_736
  extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol LOCALLY_NODE =
    Lisp.internInPackage("LOCALLY-NODE", "JVM");

  static final LispInteger SLOT_INDEX = Fixnum.constants[3];

  static final Symbol LOCALLY_ENVIRONMENT_REGISTER =
    Lisp.internInPackage("LOCALLY-ENVIRONMENT-REGISTER", "JVM");

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute
      (MAKE_STRUCTURE_READER, SLOT_INDEX, LOCALLY_NODE);
    // Resets the thread's _values field after the reader is built and before it is stored.
    thread._values = null;
    return thread.execute
      (SET_SYMBOL_FUNCTION, LOCALLY_ENVIRONMENT_REGISTER, reader);
  }

  public jvm_736()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
