/*
 * Builds a reader for slot 0 of the FCDB TABLE structure and installs it as the global function of
 * TABLE-NAME. execute() takes no arguments. It gets the reader from MAKE-STRUCTURE-READER, then
 * hands it to %SET-SYMBOL-FUNCTION, whose return value is the result.
 */
package org.jallelix.lisp;

// ============================================================================
// (SETF (SYMBOL-FUNCTION 'FCDB::TABLE-NAME)
// (SYSTEM::MAKE-STRUCTURE-READER 0 'FCDB::TABLE))
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_25 extends CompiledPrimitive
{
  // Install the reader function for the name slot.
  static final Symbol SYMBOL_FUNCTION_SETTER =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol TABLE_NAME =
    Lisp.internInPackage("TABLE-NAME", "FCDB");
  static final Symbol STRUCTURE_READER_MAKER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger ZERO =
    Fixnum.constants[0];
  static final Symbol TABLE =
    Lisp.internInPackage("TABLE", "FCDB");
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(STRUCTURE_READER_MAKER, ZERO, TABLE);
    // Clears any multiple values left by the reader maker, so they cannot leak into what the
    // setter call returns.
    thread._values = null;
    return thread.execute(SYMBOL_FUNCTION_SETTER, TABLE_NAME, reader);
  }
  public catalogue_tmpHJ1Y8CWK_25()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
