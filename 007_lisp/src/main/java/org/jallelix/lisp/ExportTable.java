/*
 * Produces the export pieces for the table TAB. The first piece is a header formatted from the
 * table name, the COMMA-SEP of its export columns, and a primary key clause or an empty string.
 * The second is a field line formatted from the joined names of the table's fields, the table name
 * and its joined slot 2. These come with the field count and a tail closure. Each formatter is a
 * shared template closure: before it is passed to FORMAT as the control, it receives a copy of the
 * one-slot binding array holding TAB. Every slot read is preceded by REQUIRE-TYPE, so a value of
 * the wrong type signals before any of its slots are read.
 */
package org.jallelix.lisp;

public final class ExportTable extends CompiledPrimitive
{
  static final Symbol appendSymbol = Symbol.APPEND;
  static final Symbol exportSqlSymbol = Lisp.internInPackage("*EXPORT-SQL*", "FCDB");
  static final Symbol prin1ToStringSymbol = Symbol.PRIN1_TO_STRING;
  static final Symbol formatSymbol = Symbol.FORMAT;
  static final Symbol requireTypeSymbol = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol tableSymbol = Lisp.internInPackage("TABLE", "FCDB");
  static final Symbol commaSepSymbol = Lisp.internInPackage("COMMA-SEP", "FCDB");
  static final Symbol exportColsSymbol = Lisp.internInPackage("EXPORT-COLS", "FCDB");
  static final Symbol primaryKeyConstraintsSymbol = Lisp.internInPackage("PR-KEY-CONSTRAINTS", "FCDB");
  static final AbstractString emptyString = new SimpleString("");
  static final Symbol exportResSymbol = Lisp.internInPackage("*EXPORT-RES*", "FCDB");
  static final Symbol fieldSymbol = Lisp.internInPackage("FIELD", "FCDB");
  static final Symbol lengthFunction = Symbol.LENGTH;
  static final LispObject headerFormatter = new serialization_tmpEEIABDNX_2();
  static final LispObject primaryKeyFormatter = new serialization_tmpEEIABDNX_3();
  static final LispObject fieldFormatter = new serialization_tmpEEIABDNX_4();
  static final LispObject tailFormatter = new serialization_tmpEEIABDNX_5();
  public final LispObject execute(LispObject tab, LispObject version)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = new ClosureBinding[1];
    // TAB is stored in a closure binding so the formatter closures made below can see it. Each
    // System.arraycopy copies only the array, so every closure shares this one binding object.
    ctx[0] = new ClosureBinding(tab);
    final Symbol append = appendSymbol;
    // The current dynamic value of *EXPORT-SQL* becomes the first element of the header list.
    final LispObject sb = exportSqlSymbol.symbolValue(thread);
    final Symbol prin1 = prin1ToStringSymbol;
    final Symbol format1 = formatSymbol;
    final Symbol out = Lisp.NIL;
    final CompiledClosure obj = (CompiledClosure) headerFormatter;
    ClosureBinding[] bindings;
    System.arraycopy(ctx, 0, bindings = new ClosureBinding[1], 0, 1);
    final LispObject template1 = Lisp.makeCompiledClosure(obj, bindings);
    LispObject TABLE_NAME, COMMA_SEP_FIELDS, PR_KEY_CONSTRAINTS;
    LispObject table, result;
    // TABLE_NAME = slot 0 of the TABLE
    table = ctx[0].value;
    thread.execute(requireTypeSymbol, table, tableSymbol);
    TABLE_NAME = table.getSlotValue_0();
    // COMMA_SEP_FIELDS = commaSep(exportCols(ctx[0].value));
    result = thread.execute(exportColsSymbol, ctx[0].value);
    thread._values = null;
    COMMA_SEP_FIELDS = thread.execute(commaSepSymbol, result);
    // PR_KEY_CONSTRAINTS = primKeyConstraints(ctx[0].value);
    result = thread.execute(primaryKeyConstraintsSymbol, ctx[0].value);
    thread._values = null;
    PR_KEY_CONSTRAINTS = result;
    // A NIL result from PR-KEY-CONSTRAINTS becomes an empty string, so the header format always
    // gets three arguments. Otherwise the constraints are joined by COMMA-SEP and formatted
    // through the primary key template.
    if (PR_KEY_CONSTRAINTS != Lisp.NIL)
    {
      // PR_KEY_CONSTRAINTS = format(nil, primaryKeyFormatter, commaSep(PR_KEY_CONSTRAINTS));
      final CompiledClosure pkTemplate = (CompiledClosure) primaryKeyFormatter;
      ClosureBinding[] pkBindings;
      System.arraycopy(ctx, 0, pkBindings = new ClosureBinding[1], 0, 1);
      final LispObject pkFormatter = Lisp.makeCompiledClosure(pkTemplate, pkBindings);
      result = thread.execute(commaSepSymbol, PR_KEY_CONSTRAINTS);
      thread._values = null;
      PR_KEY_CONSTRAINTS = thread.execute(formatSymbol, out, pkFormatter, result);
    } else {
      // PR_KEY_CONSTRAINTS = "";
      PR_KEY_CONSTRAINTS = emptyString;
    }
    // The header list pairs *EXPORT-SQL*'s value with PRIN1-TO-STRING of the formatted header
    // string. Clearing _values after each call keeps stale multiple values out of the next result.
    thread._values = null;

    // (*EXPORT-SQL* value, printed header string)
    final LispObject header = new Cons(sb, new Cons(thread.execute(prin1, thread.execute(format1, out,
      template1, TABLE_NAME, COMMA_SEP_FIELDS, PR_KEY_CONSTRAINTS))));
    thread._values = null;
    final LispObject obj1 = exportResSymbol.symbolValue(thread);
    final Symbol format2 = formatSymbol;
    final Symbol out1 = Lisp.NIL;
    final CompiledClosure template2 = (CompiledClosure) fieldFormatter;
    ClosureBinding[] bindings1;
    System.arraycopy(ctx, 0, bindings1 = new ClosureBinding[1], 0, 1);
    final LispObject obj2 = Lisp.makeCompiledClosure(template2, bindings1);
    final Symbol obj3 = commaSepSymbol;
    Cons last;
    table = ctx[0].value;
    thread.execute(requireTypeSymbol, table, tableSymbol);
    // Slot 1 holds the field list. It is walked here to collect names, and its LENGTH is taken
    // again further down.
    LispObject lst = table.getSlotValue_1();
    // collect slot 0 of every FIELD in the table's field list
    final LispObject names = new Cons(Lisp.NIL);
    LispObject temp_backptr = names;
    while (lst != Lisp.NIL)
    {
      last = (Cons) temp_backptr;
      LispObject field = lst.car();
      thread.execute(requireTypeSymbol, field, fieldSymbol);
      last.setCdr(temp_backptr = new Cons(field.getSlotValue_0()));
      lst = lst.cdr();
      // Checks for a pending interrupt on each iteration, so a long field list can still be
      // stopped.
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
    }
    thread._values = null;
    result = thread.execute(obj3, names.cdr());
    table = ctx[0].value;
    thread.execute(requireTypeSymbol, table, tableSymbol);
    final LispObject tableName = table.getSlotValue_0();
    table = ctx[0].value;
    thread.execute(requireTypeSymbol, table, tableSymbol);
    // Slot 2 of the table is joined by COMMA-SEP. It is passed as the third FORMAT argument, after
    // the joined names and the table name.
    final LispObject commaSepSlot2 = thread.execute(commaSepSymbol, table.getSlotValue_2());
    thread._values = null;
    final LispObject fields = thread.execute(format2, out1, obj2, result, tableName, commaSepSlot2);
    final Symbol obj4 = lengthFunction;
    table = ctx[0].value;
    thread.execute(requireTypeSymbol, table, tableSymbol);
    // The count is the length of slot 1, for example 2 for two fields. It follows the field string
    // in the result.
    result = thread.execute(obj4, table.getSlotValue_1());
    final LispObject obj5 = result;
    final CompiledClosure template3 = (CompiledClosure) tailFormatter;
    ClosureBinding[] foo;
    System.arraycopy(ctx, 0, foo = new ClosureBinding[1], 0, 1);
    // APPEND gets a single argument: the list whose car is the header and whose second element is
    // the list of *EXPORT-RES*'s value, the field string, the count and the tail closure. Given
    // one argument, APPEND returns that list as it is.
    return thread.execute(append, new Cons(header, new Cons(new Cons(obj1, new Cons(fields, new Cons(obj5, new Cons(Lisp.makeCompiledClosure(template3, foo))))))));
  }

  public ExportTable()
  {
    // Registered as FCDB's EXPORT-TABLE with the lambda list (TAB VERSION).
    super(Lisp.internInPackage("EXPORT-TABLE", "FCDB"),
      Lisp.readObjectFromString("(TAB VERSION)"));
  }
}
