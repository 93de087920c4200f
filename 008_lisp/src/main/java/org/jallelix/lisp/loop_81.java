/*
 * Builds a LOOP-UNIVERSE slot reader with MAKE-STRUCTURE-READER and installs it as the function of
 * LOOP-UNIVERSE-IMPLICIT-FOR-REQUIRED through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class loop_81 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol LOOP_UNIVERSE_IMPLICIT_FOR_REQUIRED =
    Lisp.internInPackage("LOOP-UNIVERSE-IMPLICIT-FOR-REQUIRED", "LOOP");

  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Slot read by the installed reader; loop_83 and loop_85 use the same Fixnum.constants[7], and
   * all three must change together.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[7];

  static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE", "LOOP");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader =
      thread.execute(MAKE_STRUCTURE_READER,SLOT_INDEX,LOOP_UNIVERSE);
    // Clears the values left by the reader construction before installing the reader.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,LOOP_UNIVERSE_IMPLICIT_FOR_REQUIRED,
                          reader);
  }

  public loop_81()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
