/*
 * Builds a reader for slot 1 of the FORMAT-DIRECTIVE structure with MAKE-STRUCTURE-READER. It
 * installs that reader as the function of FORMAT-DIRECTIVE-START, which matches fixnum slot 1, the
 * slot format_286 reads as the start index.
 */
package org.jallelix.lisp;

public final class format_31 extends CompiledPrimitive
{
  final static Symbol FORMAT_DIRECTIVE;
  final static LispInteger INT_READER_SLOT;
  final static Symbol MAKE_STRUCTURE_READER;
  final static Symbol FORMAT_DIRECTIVE_START;
  final static Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static
  {
    FORMAT_DIRECTIVE_START = Lisp.internInPackage("FORMAT-DIRECTIVE-START", "FORMAT");
    MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    INT_READER_SLOT = Fixnum.constants[1];
    FORMAT_DIRECTIVE = Lisp.internInPackage("FORMAT-DIRECTIVE", "FORMAT");
  }


  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER,INT_READER_SLOT, FORMAT_DIRECTIVE);
    // Resets the thread's multiple values from the reader call before the second call.
    thread.clearValues();
    return thread.execute(SET_SYMBOL_FUNCTION, FORMAT_DIRECTIVE_START, reader);
  }


  public format_31()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
