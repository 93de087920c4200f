/*
 * Builds a slot reader for LOOP-UNIVERSE structures with MAKE-STRUCTURE-READER and installs it as
 * the function of LOOP-UNIVERSE-ANSI through %SET-SYMBOL-FUNCTION, returning that call's result.
 */
package org.jallelix.lisp;

public final class loop_76 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol LOOP_UNIVERSE_ANSI = Lisp.internInPackage("LOOP-UNIVERSE-ANSI", "LOOP");

  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Slot read by the installed reader; loop_78 uses the same Fixnum.constants[6], and changing
   * only one would make called and transformed forms read different slots.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[6];

  static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE", "LOOP");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader =
      thread.execute(MAKE_STRUCTURE_READER,SLOT_INDEX,LOOP_UNIVERSE);
    // Clears the values left by the reader construction before the second call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,LOOP_UNIVERSE_ANSI,
                          reader);
  }

  public loop_76()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
