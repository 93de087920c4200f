/*
 * Runs serialization_tmpR5PXBQ9V_9 over the table's unique keys and serialization_tmpR5PXBQ9V_11
 * over its primary keys, then appends the two result lists. The unique keys are fetched and fully
 * formatted before the primary keys are fetched.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// PR-KEY-CONSTRAINTS: the unique key constraints followed by the primary key constraints of a table.
public final class serialization_tmpR5PXBQ9V_8 extends CompiledPrimitive
{
  static final LispObject UNIQUE_KEY_FORMATTER    = new serialization_tmpR5PXBQ9V_9();
  static final LispObject PRIMARY_KEY_FORMATTER   = new serialization_tmpR5PXBQ9V_11();
  static final Symbol TABLE_PRIMARY_KEYS_SYMBOL = internInPackage("TABLE-PRIMARY-KEYS", "FCDB");
  static final Symbol TABLE_UNIQUE_KEYS_SYMBOL  = internInPackage("TABLE-UNIQUE-KEYS", "FCDB");
  static final Symbol APPEND_SYMBOL             = Symbol.APPEND;

    @Override
  public final LispObject execute(LispObject var)
  {
      final LispThread thread = LispThread.currentThread();
    Symbol append;
    append = APPEND_SYMBOL;
    LispObject f;
    f = thread.execute(TABLE_UNIQUE_KEYS_SYMBOL, var);
    LispObject listVar;
    // A placeholder head cons lets each result be linked onto the tail. The real list starts at
    // its cdr and is NIL when there are no unique keys.
    listVar = (new Cons(NIL));
    LispObject argList;
    argList = listVar;
    thread._values = null;

    while (true) {
      if (f == NIL) {
        thread._values = null;
        LispObject result;
        result = listVar.cdr();
        LispObject f1;
        f1 = thread.execute(TABLE_PRIMARY_KEYS_SYMBOL, var);
        LispObject argList2;
        argList2 = (new Cons(NIL));
        LispObject result1;
        result1 = argList2;
        thread._values = null;

        while (true) {
          if (f1 == NIL) {
            thread._values = null;
            // APPEND puts the unique key results first: two unique keys and one primary key give a
            // three-element list with the primary key text last.
            return thread.execute(append, result, argList2.cdr());
          }
          Cons argList3 = (Cons)result1;
          result1 = (new Cons(thread.execute(PRIMARY_KEY_FORMATTER, f1.car())));
          thread._values = null;
          argList3.setCdr(result1);
          f1 = f1.cdr();
          if (interrupted)
            handleInterrupt();
        }
      }
      Cons argList1 = (Cons)argList;
      // Each result is linked onto the previous tail, so results keep the order returned by
      // TABLE-UNIQUE-KEYS.
      argList = (new Cons(thread.execute(UNIQUE_KEY_FORMATTER, f.car())));
      thread._values = null;
      argList1.setCdr(argList);
      f = f.cdr();
      if (interrupted)
        handleInterrupt();
    }
  }

  public serialization_tmpR5PXBQ9V_8()
  {
    super(internInPackage("PR-KEY-CONSTRAINTS", "FCDB"), readObjectFromString("(TAB)"));
  }
}
