/*
 * A one-argument closure that turns a TABLE object into the string "DROP TABLE <name>". It runs
 * FORMAT with a NIL destination and a DropTableWriter closure as the control.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(lambda (table)
//	  (format nil "DROP TABLE ~A"
//		  (table-name table)))
//
// ============================================================================
public final class DropTableFormatter extends CompiledClosure
{
  static final Symbol FORMAT = Symbol.FORMAT;

  /**
   * One writer instance is shared, and each call wraps it in a fresh closure.
   */
  static final LispObject DROP_TABLE_WRITER = new DropTableWriter();

  static final Symbol REQUIRE_TYPE =
      internInPackage("REQUIRE-TYPE", "SYSTEM");

  static final Symbol TABLE = internInPackage("TABLE", "FCDB");

  // ============================================================================
  @Override
  public final LispObject execute(LispObject table)
  {
    LispObject arg1, temp;
    ClosureBinding[] ctx = this.ctx;

    LispThread thread = LispThread.currentThread();
    /* (format nil "DROP TABLE ~A" (table-name table))
     */
    arg1 = FORMAT;
    temp = Lisp.NIL;
    LispObject tempArg3 = DROP_TABLE_WRITER;
    ClosureBinding[] tempArg2;
    // Copies the single binding from this closure's context, so the writer closure sees the same
    // captured variable.
    System.arraycopy(ctx, 0, (tempArg2 = new ClosureBinding[1]), 0, 1);
    LispObject writer = makeCompiledClosure(tempArg3, tempArg2);
    thread.execute(
        REQUIRE_TYPE,
        table,
        TABLE);

    // After the type check, slot 0 holds the table name, so a table named ORDERS yields "DROP
    // TABLE ORDERS".
    table = table.getSlotValue_0();
    return thread.execute(arg1, temp, writer, table);
  }

  // ============================================================================
  public DropTableFormatter()
  {
    // Exactly one required argument, with no optional, keyword or rest parameters.
    this(
        new ArgumentListProcessor(null,
            1,
            new ArgumentListProcessor.OptionalParam[0],
            new ArgumentListProcessor.KeywordParam[0],
            false,
            false,
            null));
  }

  // the processor is told its function once this closure exists
  private DropTableFormatter(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
