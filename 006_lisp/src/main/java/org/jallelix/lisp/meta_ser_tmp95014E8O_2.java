/*
 * Builds a METADATA object from S by reading a string with READ-STRING1 and a variable list with
 * READ-VARS, in the order WRITE-METADATA writes them.
 */
package org.jallelix.lisp;

public final class meta_ser_tmp95014E8O_2 extends CompiledPrimitive
{
  static final Symbol MAKE_METADATA = Lisp.internInPackage("MAKE-METADATA", "FCFS");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol READ_STRING1 = Lisp.internInPackage("READ-STRING1", "FCFS");
  static final Symbol VARS_KEYWORD = Lisp.internKeyword("VARS");
  static final Symbol READ_VARS = Lisp.internInPackage("READ-VARS", "FCFS");


  // ### read-metadata
  // (read-metadata s)
  public final LispObject execute(LispObject s)
  {
    final LispThread thread = LispThread.currentThread();


    Symbol make_metadata_6811 = MAKE_METADATA;
    Symbol name_6812 = NAME;
    // Order matters: both reads consume S, so the name string must be read first.
    LispObject read_string1_6814 = thread.execute(READ_STRING1, s);
    Symbol vars_6815 = VARS_KEYWORD;
    LispObject read_vars_6817 = thread.execute(READ_VARS, s);
    thread._values = null;
    // The string becomes the :NAME argument and the list the :VARS argument to MAKE-METADATA.
    LispObject result = thread.execute(make_metadata_6811, name_6812, read_string1_6814, vars_6815, read_vars_6817);
    return result;
  }

  public meta_ser_tmp95014E8O_2()
  {
    super(Lisp.internInPackage("READ-METADATA", "FCFS"),
	  Lisp.readObjectFromString("(S)"));
  }
}
