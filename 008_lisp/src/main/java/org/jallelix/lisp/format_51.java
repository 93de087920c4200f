/*
 * Installs a reader for slot 5 of FORMAT-DIRECTIVE structures as the function of
 * FORMAT-DIRECTIVE-ATSIGNP. The reader comes from MAKE-STRUCTURE-READER, called with the slot
 * index and the structure name. It is then bound to the symbol through %SET-SYMBOL-FUNCTION, whose
 * result execute() returns.
 */
package org.jallelix.lisp;

/** Setup of the reader for FORMAT-DIRECTIVE-ATSIGNP. */
public final class format_51 extends CompiledPrimitive
{
  public format_51()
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
    // Drops the values record left by the reader call before the second call is made.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,
                          FORMAT_DIRECTIVE_ATSIGNP,
                          reader);
  }

  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol FORMAT_DIRECTIVE_ATSIGNP =
    Lisp.internInPackage("FORMAT-DIRECTIVE-ATSIGNP", "FORMAT");

  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Slot 5 has to match the index in format_53's transform and format_55's setter, so all three
   * act on the same slot.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[5];

  static final Symbol FORMAT_DIRECTIVE =
    Lisp.internInPackage("FORMAT-DIRECTIVE", "FORMAT");

}
