/*
 * Builds the key-constraint list for a table. It maps one formatter over the table's unique keys
 * and PrimaryKeyConstraints over its primary keys, then appends the two result lists with unique
 * constraints first. Each loop builds its list in order behind a sentinel head cons and polls for
 * interrupts once per element. A table with no keys of either kind yields NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class serialization_tmpEEIABDNX_8 extends CompiledPrimitive
{
  // required parameters: tab
  public serialization_tmpEEIABDNX_8()
  {
    super(internInPackage("PR-KEY-CONSTRAINTS", "FCDB"), readObjectFromString("(TAB)"));
  }
  
  static final Symbol TABLE_UNIQUE_KEYS_SYMBOL
    = internInPackage("TABLE-UNIQUE-KEYS", "FCDB");
  
  static final Symbol TABLE_PRIMARY_KEYS_SYMBOL
    = internInPackage("TABLE-PRIMARY-KEYS", "FCDB");
  
  static final Symbol APPEND_SYMBOL = Symbol.APPEND;
  
  @Override
  public final LispObject execute(LispObject table)
  {
    final LispThread thread = LispThread.currentThread();
    // Each element of the unique-key list is passed whole to the formatter, one call per element.
    LispObject uniqueKeys = thread.execute(TABLE_UNIQUE_KEYS_SYMBOL, table);
    final LispObject uniqueHead = new Cons(NIL);
    LispObject uniqueTail = uniqueHead;
    thread._values = null;
    while (uniqueKeys != NIL)
    {
      final LispObject cell = new Cons(thread.execute(UNIQUE_KEY_FORMATTER, uniqueKeys.car()));
      thread._values = null;
      uniqueTail.setCdr(cell);
      uniqueTail = cell;
      uniqueKeys = uniqueKeys.cdr();
      if (Lisp.interrupted)
        handleInterrupt();
    }
    thread._values = null;
    // Read from the sentinel's cdr because the sentinel itself is not part of the result.
    final LispObject uniqueConstraints = uniqueHead.cdr();
    LispObject primaryKeys = thread.execute(TABLE_PRIMARY_KEYS_SYMBOL, table);
    final LispObject primaryHead = new Cons(NIL);
    LispObject primaryTail = primaryHead;
    thread._values = null;
    while (primaryKeys != NIL)
    {
      final LispObject cell = new Cons(thread.execute(PRIMARY_KEY_FORMATTER, primaryKeys.car()));
      thread._values = null;
      primaryTail.setCdr(cell);
      primaryTail = cell;
      primaryKeys = primaryKeys.cdr();
      if (Lisp.interrupted)
        handleInterrupt();
    }
    thread._values = null;
    // APPEND copies the unique list and shares the primary list as its tail. Example: unique
    // results (u1) and primary results (p1 p2) give (u1 p1 p2).
    return thread.execute(APPEND_SYMBOL, uniqueConstraints, primaryHead.cdr());
  }
  
  static final LispObject PRIMARY_KEY_FORMATTER
    = new PrimaryKeyConstraints();
  
  static final LispObject UNIQUE_KEY_FORMATTER = new serialization_tmpEEIABDNX_9();
}
