/*
 * Makes RE-SCANNER-END a global function that reads a RE-SCANNER slot. execute asks
 * MAKE-STRUCTURE-READER for a reader of slot index 2, installs it with %SET-SYMBOL-FUNCTION, and
 * returns the result of that second call.
 */
package org.jallelix.lisp;

public final class RescannerEndReader extends CompiledPrimitive
{

  // ### RE-SCANNER-END
  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol RE_SCANNER_END =
    Lisp.internInPackage("RE-SCANNER-END", "LISPBUILDER-REGEX");

  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol RE_SCANNER =
    Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");

  public RescannerEndReader()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader =
      thread.execute(MAKE_STRUCTURE_READER, TWO, RE_SCANNER);
    // Clears any multiple values left by the first call, so they are not carried into the second.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, RE_SCANNER_END, reader);
  }
}
