/*
 * Produces the INSERT statement for the table held in the first captured binding, given a list of
 * values. It reads the table name and field list, collects slot 2 of every field, and pairs each
 * value with that slot through serialization_tmpR5PXBQ9V_7. COMMA-SEP joins the rendered values,
 * and the serialization_tmpR5PXBQ9V_6 formatter writes the name and joined values to a fresh
 * string. That string is then printed readably with PRIN1-TO-STRING, so the result carries quotes
 * and escapes.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Builds the INSERT statement for the captured table from a list of values.
public final class serialization_tmpR5PXBQ9V_5 extends CompiledClosure
{
  static final LispObject INSERT_WRITER        = new serialization_tmpR5PXBQ9V_6();
  static final LispObject FIELD_SQL_FUNCTION   = new serialization_tmpR5PXBQ9V_7();
  static final Symbol FIELD_SYMBOL           = internInPackage("FIELD", "FCDB");
  static final Symbol MAPCAR_SYMBOL          = Symbol.MAPCAR;
  static final Symbol COMMA_SEP_SYMBOL       = internInPackage("COMMA-SEP", "FCDB");
  static final Symbol TABLE_SYMBOL           = internInPackage("TABLE", "FCDB");
  static final Symbol REQUIRE_TYPE_SYMBOL    = internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol FORMAT_SYMBOL          = Symbol.FORMAT;
  static final Symbol PRIN1_TO_STRING_SYMBOL = Symbol.PRIN1_TO_STRING;

    @Override
  public final LispObject execute(LispObject arg)
  {
      final LispThread thread = LispThread.currentThread();
    ClosureBinding[] closureVars = this.ctx;
    Symbol string;
    string = PRIN1_TO_STRING_SYMBOL;
    Symbol function;
    function = FORMAT_SYMBOL;
    Symbol stream;
    stream = NIL;
    CompiledClosure functionVar;
    functionVar = (CompiledClosure)INSERT_WRITER;
    ClosureBinding[] extraFirst;
    // The formatter closure gets a new one-slot array, but the binding object inside it is shared,
    // so it sees the same table.
    System.arraycopy(closureVars, 0, extraFirst = new ClosureBinding[1], 0, 1);
    LispObject functionVar1;
    functionVar1 = makeCompiledClosure(functionVar, extraFirst);
    LispObject f;
    f = closureVars[0].value;
    // The captured value is checked to be a TABLE before slot 0 is read as the name, and again
    // before slot 1 is read as the field list.
    thread.execute(REQUIRE_TYPE_SYMBOL, f, TABLE_SYMBOL);
    LispObject name;
    name = f.getSlotValue_0();
    Symbol function1;
    function1 = COMMA_SEP_SYMBOL;
    Symbol mapcar;
    mapcar = MAPCAR_SYMBOL;
    CompiledClosure functionVar2;
    functionVar2 = (CompiledClosure)FIELD_SQL_FUNCTION;
    ClosureBinding[] extraFirst1;
    System.arraycopy(closureVars, 0, extraFirst1 = new ClosureBinding[1], 0, 1);
    LispObject functionVar3;
    functionVar3 = makeCompiledClosure(functionVar2, extraFirst1);
    LispObject f1;
    f1 = closureVars[0].value;
    thread.execute(REQUIRE_TYPE_SYMBOL, f1, TABLE_SYMBOL);
    LispObject f2;
    f2 = f1.getSlotValue_1();
    LispObject listVar;
    // The head cons is a placeholder, so appending never needs an empty-list case. The collected
    // list is listVar.cdr(), which is NIL when the table has no fields.
    listVar = (new Cons(NIL));
    LispObject precedingVar;
    precedingVar = listVar;

    // Collect slot 2 of every field of the table, then format the statement.
    while (true) {
      if (f2 == NIL) {
        thread._values = null;
        LispObject progResult;
        // MAPCAR walks the values and the collected slots side by side and stops at the shorter
        // list: with three fields and two values, only two rendered values are joined.
        progResult = thread.execute(function1, thread.execute(mapcar, functionVar3, arg, listVar.cdr()));
        thread._values = null;
        return thread.execute(string, thread.execute(function, stream, functionVar1, name, progResult));
      }
      Cons precedingVar1 = (Cons)precedingVar;
      final LispObject field = f2.car();
      // Each element must be a FIELD before its slot 2 is taken.
      thread.execute(REQUIRE_TYPE_SYMBOL, field, FIELD_SYMBOL);
      precedingVar1.setCdr(precedingVar = new Cons(field.getSlotValue_2()));
      f2 = f2.cdr();
      if (interrupted)
        handleInterrupt();
    }
  }

  public serialization_tmpR5PXBQ9V_5()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private serialization_tmpR5PXBQ9V_5(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
