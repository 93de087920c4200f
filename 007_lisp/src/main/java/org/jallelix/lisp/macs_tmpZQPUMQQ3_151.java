/*
 * Installs the reader function for RE-SCANNER-UNGOT-TOKEN. It obtains a slot-5 reader for
 * RE-SCANNER structures from SYSTEM's MAKE-STRUCTURE-READER. It then stores that reader as the
 * symbol's global function with %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_151 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader =
        thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, RE_SCANNER);
    // Resets multiple values from the reader construction before the function is installed.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, RE_SCANNER_UNGOT_TOKEN, reader);
  }

  public macs_tmpZQPUMQQ3_151()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final LispInteger SLOT_INDEX = Fixnum.constants[5];

  static final Symbol RE_SCANNER_UNGOT_TOKEN, MAKE_STRUCTURE_READER;

  static
  {
    RE_SCANNER_UNGOT_TOKEN = Lisp.internInPackage(
        "RE-SCANNER-UNGOT-TOKEN", "LISPBUILDER-REGEX");
    MAKE_STRUCTURE_READER = Lisp.internInPackage(
        "MAKE-STRUCTURE-READER", "SYSTEM");
  }

  static final Symbol RE_SCANNER;

  static
  {
    RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  }

  static final Symbol SET_SYMBOL_FUNCTION;

  static
  {
  SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION",
        "SYSTEM");
  }
}
