/*
 * Installs the reader function for RE-SCANNER-REGNUM. It asks SYSTEM's MAKE-STRUCTURE-READER for a
 * reader of slot 4 of RE-SCANNER structures. It then makes that reader the symbol's global
 * function through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_146 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader =
        thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, RE_SCANNER);
    // Clears any multiple values left by building the reader before the second call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, RE_SCANNER_REGNUM, reader);
  }

  public macs_tmpZQPUMQQ3_146()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final LispInteger SLOT_INDEX = Fixnum.constants[4];

  static final Symbol RE_SCANNER_REGNUM, MAKE_STRUCTURE_READER;

  static
  {
    RE_SCANNER_REGNUM = Lisp.internInPackage("RE-SCANNER-REGNUM",
        "LISPBUILDER-REGEX");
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
