/*
 * Returns the leaves of a version structure that pass a predicate closed over the physical table
 * and the name table. LEAVES extracts the candidates from versions, and REMOVE-IF-NOT keeps those
 * for which the LEAF_PREDICATE closure returns non-NIL, in their original order.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class table_versions_tmpFFVM79XR_1 extends CompiledPrimitive
{
  // required parameters: phys-table name-table versions
  public table_versions_tmpFFVM79XR_1()
  {
    super(internInPackage("TABLE-VERSIONS", "FCDB"), readObjectFromString("(PHYS-TABLE NAME-TABLE VERSIONS)"));
  }
  
  static final Symbol REMOVE_IF_NOT_SYMBOL = Symbol.REMOVE_IF_NOT;
  
  static final Symbol LEAVES_SYMBOL = internInPackage("LEAVES", "FCDB");
  
  @Override
  public final LispObject execute(LispObject physTable, LispObject nameTable, LispObject versions)
  {
    final LispThread thread = LispThread.currentThread();
    // Three bindings are made and all are copied into the predicate: the two tables, and a third
    // that starts without a value.
    final ClosureBinding[] ctx = { new ClosureBinding(physTable), new ClosureBinding(nameTable), new ClosureBinding(null) };
    final ClosureBinding[] predicateBindings = new ClosureBinding[3];
    System.arraycopy(ctx, 0, predicateBindings, 0, 3);
    final LispObject predicate = makeCompiledClosure(LEAF_PREDICATE, predicateBindings);
    final LispObject leaves = thread.execute(LEAVES_SYMBOL, versions);
    thread._values = null;
    // REMOVE-IF-NOT does not modify the leaf list; when no leaf passes, it returns NIL.
    return thread.execute(REMOVE_IF_NOT_SYMBOL, predicate, leaves);
  }
  
  static final LispObject LEAF_PREDICATE = new table_versions_tmpFFVM79XR_2();
}
