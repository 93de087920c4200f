/*
 * Serializes a METADATA object to stream S as two parts in order. The first slot is written with
 * WRITE-STRING1, then the second slot is passed through CONDENSE-VARS and written with WRITE-VARS,
 * and READ-METADATA reads the same two parts back in that order.
 */
package org.jallelix.lisp;

public final class meta_ser_tmp95014E8O_1 extends CompiledPrimitive
{
  static final Symbol WRITE_STRING1 = Lisp.internInPackage("WRITE-STRING1", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol METADATA = Lisp.internInPackage("METADATA", "FCFS");
  static final Symbol WRITE_VARS = Lisp.internInPackage("WRITE-VARS", "FCFS");
  static final Symbol CONDENSE_VARS = Lisp.internInPackage("CONDENSE-VARS", "FCFS");


  // ### write-metadata
  // (write-metadata m s)
  public final LispObject execute(LispObject m, LispObject s)
  {
    final LispThread thread = LispThread.currentThread();


    Symbol write_string1_6807 = WRITE_STRING1;
    // Both slot reads are by position, so the type is checked before each one.
    thread.execute(REQUIRE_TYPE, m, METADATA);
    thread.execute(write_string1_6807, m.getSlotValue_0(), s);
    thread._values = null;

    Symbol write_vars_6808 = WRITE_VARS;
    Symbol condense_vars_6809 = CONDENSE_VARS;
    thread.execute(REQUIRE_TYPE, m, METADATA);
    LispObject condensed_vars = thread.execute(condense_vars_6809, m.getSlotValue_1());
    thread._values = null;

    // Returns the value of WRITE-VARS, which is NIL.
    LispObject result = thread.execute(write_vars_6808, condensed_vars, s);

    return result;
  }

  public meta_ser_tmp95014E8O_1()
  {
    super(Lisp.internInPackage("WRITE-METADATA", "FCFS"),
	  Lisp.readObjectFromString("(M S)"));
  }
}
