/*
 * Makes RE-SCANNER-MODE a global function that reads a RE-SCANNER slot. execute obtains a reader
 * for slot index 3 from MAKE-STRUCTURE-READER, installs it with %SET-SYMBOL-FUNCTION, and returns
 * the result of that second call.
 */
package org.jallelix.lisp;

public final class RescannerModeReader extends CompiledPrimitive
{

  // ### RE-SCANNER-MODE
  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol RE_SCANNER_MODE =
    Lisp.internInPackage("RE-SCANNER-MODE", "LISPBUILDER-REGEX");

  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger THREE = Fixnum.constants[3];

  static final Symbol RE_SCANNER =
    Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");

  public RescannerModeReader()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader =
      thread.execute(MAKE_STRUCTURE_READER, THREE, RE_SCANNER);
    // Clears any multiple values left by the first call before the second one runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, RE_SCANNER_MODE, reader);
  }
}
