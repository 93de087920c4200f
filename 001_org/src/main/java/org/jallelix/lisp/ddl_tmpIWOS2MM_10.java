/*
 * Builds one DELETE statement per table for a list of removed versions. It is registered as
 * REMOVE-VERSIONS-SQL2 with parameters TABLES and REMOVED-VERSIONS. Each version becomes a clause
 * made by the ddl_tmpIWOS2MM_11 closure, and the clauses are joined under OR behind (= 1 2). That
 * condition is stored in a one-slot closure binding, which the ddl_tmpIWOS2MM_12 closure reads as
 * ctx[0] when it prints each table's statement. An empty version list returns NIL before any table
 * is looked at.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ddl_tmpIWOS2MM_10 extends CompiledPrimitive {
  // Symbols for constants
  static final Symbol OR_SYMBOL = Symbol.OR;
  static final LispObject ONE_EQUALS_TWO = readObjectFromString("(= 1 2)");
  static final LispObject VERSION_EQUALS_FUNCTION = new ddl_tmpIWOS2MM_11();
  static final LispObject DELETE_FUNCTION = new ddl_tmpIWOS2MM_12();

  public final LispObject execute(LispObject arg1, LispObject arg2) {
     final LispThread thread = LispThread.currentThread();
// This shared slot starts empty and is replaced with the finished condition before the first
// DELETE closure is made.
final ClosureBinding[] stackBindings = new ClosureBinding[1];
stackBindings[0] = new ClosureBinding(null);
  if (arg2 != NIL) {
    LispObject obj;
final Symbol or_symbol = OR_SYMBOL;
final LispObject one_equals_two = ONE_EQUALS_TWO;
LispObject in = arg2;
LispObject out = new Cons(NIL);
LispObject lastObj = out;
while (true) {
if (in == NIL) {
thread._values = null;
// For example, versions (4 7) give (OR (= 1 2) (= VERSION_ 4) (= VERSION_ 7)); the (= 1 2) operand
// is never true, so only the version clauses can match.
obj = new Cons(or_symbol, new Cons(one_equals_two, out.cdr()));
  stackBindings[0] = new ClosureBinding(obj);
  {
final CompiledClosure delete_from_where_closure = (CompiledClosure) DELETE_FUNCTION;
final ClosureBinding newStackBindings[] = new ClosureBinding[1];
// The bindings are copied after the condition is stored, so every table's closure sees the same
// condition.
System.arraycopy(stackBindings, 0, newStackBindings, 0, 1);
LispObject in2 = arg1;
LispObject out2 = new Cons(NIL);
LispObject lastObj2 = out2;
while (true) {
if (in2 == NIL) {
thread._values = null;
// The result has one printed statement per table, in table order, and an empty table list gives
// NIL.
return out2.cdr();
}
Cons lastConsCell2 = (Cons) lastObj2;
obj = thread.execute(makeCompiledClosure(delete_from_where_closure, newStackBindings), in2.car());
thread._values = null;Cons newLastConsCell2 = new Cons(obj);
lastObj2 = newLastConsCell2;
lastConsCell2.setCdr(newLastConsCell2);
in2 = in2.cdr();
if (interrupted) handleInterrupt();
}
}
}
Cons lastConsCell = (Cons) lastObj;
{
final CompiledClosure version_equality_clause_closure = (CompiledClosure) VERSION_EQUALS_FUNCTION;
final ClosureBinding newStackBindings[] = new ClosureBinding[1];
System.arraycopy(stackBindings, 0, newStackBindings, 0, 1);
obj = thread.execute(makeCompiledClosure(version_equality_clause_closure, newStackBindings), in.car());
thread._values = null;Cons newLastConsCell = new Cons(obj);
lastObj = newLastConsCell;
lastConsCell.setCdr(newLastConsCell);
in = in.cdr();
if (interrupted) handleInterrupt();
}
}
}
else { return NIL; }
  }

  public ddl_tmpIWOS2MM_10() {
     super(internInPackage("REMOVE-VERSIONS-SQL2", "FCDB"), readObjectFromString("(TABLES REMOVED-VERSIONS)"));
  }
}
