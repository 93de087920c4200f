/*
 * Installs a reader for slot 4 of FORMAT-DIRECTIVE structures as the function of
 * FORMAT-DIRECTIVE-COLONP. execute() first gets the reader from MAKE-STRUCTURE-READER, passing the
 * slot index and the structure name. It then passes the colonp symbol and that reader to
 * %SET-SYMBOL-FUNCTION and returns the result of that call.
 */
package org.jallelix.lisp;

/** Setup of the reader for FORMAT-DIRECTIVE-COLONP. */
public final class format_46 extends CompiledPrimitive
{
  public format_46()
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
    // Clears the thread's values record left by the reader call, so it does not carry into the
    // %SET-SYMBOL-FUNCTION call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,
                          FORMAT_DIRECTIVE_COLONP,
                          reader);
  }

  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol FORMAT_DIRECTIVE_COLONP =
    Lisp.internInPackage("FORMAT-DIRECTIVE-COLONP", "FORMAT");

  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Must stay equal to the slot index in format_48's transform, so the installed function and its
   * inline expansion read the same slot.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[4];
  
  static final Symbol FORMAT_DIRECTIVE =
    Lisp.internInPackage("FORMAT-DIRECTIVE", "FORMAT");


}
