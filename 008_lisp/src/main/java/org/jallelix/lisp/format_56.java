/*
 * Installs a reader for slot 6 of FORMAT-DIRECTIVE structures as the function of
 * FORMAT-DIRECTIVE-PARAMS. MAKE-STRUCTURE-READER is called first with the slot index and the
 * structure name. Its result is then given, with the params symbol, to %SET-SYMBOL-FUNCTION, and
 * that call's result is returned.
 */
package org.jallelix.lisp;

/** Setup of the reader for FORMAT-DIRECTIVE-PARAMS. */
public final class format_56 extends CompiledPrimitive
{
  public format_56()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                             SLOT_INDEX,
                                             FORMAT_DIRECTIVE);
    // Clears the thread's values record from the reader call, so it does not leak into the
    // following call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,
                          FORMAT_DIRECTIVE_PARAMS,
                          reader);
  }

  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol FORMAT_DIRECTIVE_PARAMS =
    Lisp.internInPackage("FORMAT-DIRECTIVE-PARAMS", "FORMAT");

  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Slot 6 must match the index in format_58's transform, keeping the installed function and its
   * inline form on the same slot.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[6];

  static final Symbol FORMAT_DIRECTIVE =
    Lisp.internInPackage("FORMAT-DIRECTIVE", "FORMAT");

}
