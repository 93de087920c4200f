/*
 * Builds a reader for slot 3 of the FCDB CATALOGUE structure and installs it as the global
 * function of CATALOGUE-VERSIONS-DIRTY-P. execute() takes no arguments. It obtains the reader from
 * MAKE-STRUCTURE-READER first, and only then passes it to %SET-SYMBOL-FUNCTION. The setter's
 * return value becomes the result.
 */
package org.jallelix.lisp;

// ============================================================================
// (SETF (SYMBOL-FUNCTION 'FCDB::CATALOGUE-VERSIONS-DIRTY-P)
// (SYSTEM::MAKE-STRUCTURE-READER 3 'FCDB::CATALOGUE))
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_18 extends CompiledPrimitive
{
  // Install the reader function for the catalogue-versions-dirty-p slot.
  static final Symbol SYMBOL_FUNCTION_SETTER =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol VERSIONS_DIRTY_P =
    Lisp.internInPackage("CATALOGUE-VERSIONS-DIRTY-P", "FCDB");
  static final Symbol STRUCTURE_READER_MAKER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger THREE =
    Fixnum.constants[3];
  static final Symbol CATALOGUE =
    Lisp.internInPackage("CATALOGUE", "FCDB");
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(STRUCTURE_READER_MAKER, THREE, CATALOGUE);
    // Drops any multiple values the reader maker left on the thread, so they do not carry over
    // into the result of the setter call.
    thread._values = null;
    return thread.execute(SYMBOL_FUNCTION_SETTER, VERSIONS_DIRTY_P, reader);
  }
  public catalogue_tmpHJ1Y8CWK_18()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
