/*
 * Turns one row into an INSERT statement for the table held in the closure's first binding. It
 * reads the table's name and field list, collects each field's quoting flag, maps a per-value
 * formatter over the row and those flags, and hands the mapped list to COMMA-SEP. A closure over
 * the INSERT formatter then lays out the text through FORMAT. Both helper closures are made fresh
 * on every call from templates in static fields and share the captured binding. The finished
 * string goes through PRIN1-TO-STRING, so the result is its printed form, quotes included.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class serialization_tmpEEIABDNX_5 extends CompiledClosure
{
  static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;
  
  static final Symbol REQUIRE_TYPE_SYMBOL
    = internInPackage("REQUIRE-TYPE", "SYSTEM");
  
  static final Symbol TABLE_STRUCT_TYPE
    = internInPackage("TABLE", "FCDB");
  
  static final Symbol COMMA_SEP_SYMBOL
    = internInPackage("COMMA-SEP", "FCDB");
  
  static final Symbol PRIN1_TO_STRING_SYMBOL = Symbol.PRIN1_TO_STRING;
  
  static final Symbol MAPCAR_SYMBOL = Symbol.MAPCAR;
  
  static final Symbol FIELD_STRUCT_TYPE
    = internInPackage("FIELD", "FCDB");
  
  // required:     row
  @Override
  public final LispObject execute(LispObject row)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    final ClosureBinding[] insertBindings = new ClosureBinding[1];
    // arraycopy copies the binding reference, not its value, so the new closure sees the same
    // table as this one.
    System.arraycopy(ctx, 0, insertBindings, 0, 1);
    final LispObject insertFormatter = makeCompiledClosure(INSERT_FORMATTER, insertBindings);
    final LispObject table = ctx[0].value;
    // REQUIRE-TYPE checks that the object is an FCDB TABLE before its slots are read by position.
    thread.execute(REQUIRE_TYPE_SYMBOL, table, TABLE_STRUCT_TYPE);
    // Slot 0 goes to FORMAT as the table text; slot 1 supplies the field list.
    final LispObject tableName = table.getSlotValue_0();
    final ClosureBinding[] valueBindings = new ClosureBinding[1];
    System.arraycopy(ctx, 0, valueBindings, 0, 1);
    final LispObject valueFormatter = makeCompiledClosure(SQL_VALUE_FORMATTER, valueBindings);
    final LispObject sameTable = ctx[0].value;
    thread.execute(REQUIRE_TYPE_SYMBOL, sameTable, TABLE_STRUCT_TYPE);
    LispObject fields = sameTable.getSlotValue_1();
    // Collect each field's quoting flag (third slot) into a list.
    final LispObject quoteFlagsHead = new Cons(NIL);
    LispObject quoteFlagsTail = quoteFlagsHead;
    // The sentinel head cons lets cells be added at the tail in field order. The list starts at
    // its cdr, and a table with no fields gives NIL.
    while (fields != NIL)
    {
      final LispObject field = fields.car();
      thread.execute(REQUIRE_TYPE_SYMBOL, field, FIELD_STRUCT_TYPE);
      final LispObject cell = new Cons(field.getSlotValue_2());
      quoteFlagsTail.setCdr(cell);
      quoteFlagsTail = cell;
      fields = fields.cdr();
      if (Lisp.interrupted)
        handleInterrupt();
    }
    thread._values = null;
    // MAPCAR pairs the nth row value with the nth field flag and stops at the shorter list, so
    // extra row values are dropped. Example: row (7 NIL) with flags (NIL T) maps to ("7" "NULL").
    final LispObject values = thread.execute(COMMA_SEP_SYMBOL,
        thread.execute(MAPCAR_SYMBOL, valueFormatter, row, quoteFlagsHead.cdr()));
    thread._values = null;
    // FORMAT with a NIL destination returns a string. For table foo that string starts "INSERT
    // INTO foo VALUES(" and ends ")", and PRIN1-TO-STRING then wraps it in double quotes.
    return thread.execute(PRIN1_TO_STRING_SYMBOL,
        thread.execute(FORMAT_SYMBOL, NIL, insertFormatter, tableName, values));
  }
  
  public serialization_tmpEEIABDNX_5()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }
  
  private serialization_tmpEEIABDNX_5(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
  
  static final LispObject INSERT_FORMATTER = new serialization_tmpEEIABDNX_6();
  
  static final LispObject SQL_VALUE_FORMATTER = new serialization_tmpEEIABDNX_7();
}
