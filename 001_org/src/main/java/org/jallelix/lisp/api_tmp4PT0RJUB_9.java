/*
 * Returns VALS unchanged unless the calling thread's current value of *RETURN-VIA-DB* is non-NIL;
 * in that case VALS goes through SQL-VALUES and that result is returned instead.
 */
package org.jallelix.lisp;

// ### return-vals vals
public final class api_tmp4PT0RJUB_9 extends CompiledPrimitive
{
  public final LispObject execute(LispObject vals)
  {
    final LispThread thread = LispThread.currentThread();
    // Reading through the thread sees any dynamic binding of the variable that the caller has
    // made.
    if (RETURN_VIA_DB.symbolValue(thread) != Lisp.NIL)
      vals = thread.execute(SQL_VALUES, vals);
    return vals;
  }
  
  static final Symbol RETURN_VIA_DB = Lisp.internInPackage("*RETURN-VIA-DB*",
                                                           "FCDB");
  
  static final Symbol SQL_VALUES = Lisp.internInPackage("SQL-VALUES", "FCDB");
  
  public api_tmp4PT0RJUB_9()
  {
    super(Lisp.internInPackage("RETURN-VALS", "FCDB"),
          Lisp.readObjectFromString("(VALS)"));
  }
}
