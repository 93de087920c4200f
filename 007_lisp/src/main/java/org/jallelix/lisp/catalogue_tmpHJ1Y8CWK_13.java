/*
 * Builds a reader for slot 2 of the FCDB CATALOGUE structure and installs it as the global
 * function of CATALOGUE-TABLES-DIRTY-P. execute() takes no arguments. It first asks
 * MAKE-STRUCTURE-READER for the reader, then hands that reader to %SET-SYMBOL-FUNCTION. Whatever
 * the setter returns becomes the result of the call.
 */
package org.jallelix.lisp;

// ============================================================================
// (SETF (SYMBOL-FUNCTION 'FCDB::CATALOGUE-TABLES-DIRTY-P)
// (SYSTEM::MAKE-STRUCTURE-READER 2 'FCDB::CATALOGUE))
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_13 extends CompiledPrimitive
{
  // Install the reader function for the catalogue-tables-dirty-p slot.
  static final Symbol SYMBOL_FUNCTION_SETTER =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol TABLES_DIRTY_P =
    Lisp.internInPackage("CATALOGUE-TABLES-DIRTY-P", "FCDB");
  static final Symbol STRUCTURE_READER_MAKER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger TWO =
    Fixnum.constants[2];
  static final Symbol CATALOGUE =
    Lisp.internInPackage("CATALOGUE", "FCDB");
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(STRUCTURE_READER_MAKER, TWO, CATALOGUE);
    // Clears any multiple values left on the thread by the reader maker, so they cannot carry over
    // into what the setter call returns.
    thread._values = null;
    return thread.execute(SYMBOL_FUNCTION_SETTER, TABLES_DIRTY_P, reader);
  }
  public catalogue_tmpHJ1Y8CWK_13()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
