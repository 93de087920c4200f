/*
 * Finds the offshoot branches relevant to a table. It asks TABLE-VERSIONS for the table's
 * versions, using the current dynamic value of *NAMES* as the name table, and joins those with
 * versions through LATTICE-JOIN. If the join is non-NIL, it filters offshoot-branches with a
 * predicate closed over the join result. A NIL join returns NIL without looking at the branches.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class table_versions_tmpFFVM79XR_4 extends CompiledPrimitive
{
  // required parameters: tab versions offshoot-branches
  public table_versions_tmpFFVM79XR_4()
  {
    super(internInPackage("OFFSHOOTS-FOR-TABLE", "FCDB"), readObjectFromString("(TAB VERSIONS OFFSHOOT-BRANCHES)"));
  }
  
  static final Symbol LATTICE_JOIN_SYMBOL
    = internInPackage("LATTICE-JOIN", "FCDB");
  
  static final Symbol TABLE_VERSIONS_SYMBOL
    = internInPackage("TABLE-VERSIONS", "FCDB");
  
  static final Symbol NAMES_SYMBOL = internInPackage("*NAMES*", "FCDB");
  
  static final Symbol REMOVE_IF_SYMBOL = Symbol.REMOVE_IF;
  
  @Override
  public final LispObject execute(LispObject tab, LispObject versions, LispObject offshootBranches)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = { new ClosureBinding(null) };
    final LispObject tableVersions = thread.execute(TABLE_VERSIONS_SYMBOL, tab,
                                                    NAMES_SYMBOL.symbolValue(thread), versions);
    thread._values = null;
    final LispObject joined = thread.execute(LATTICE_JOIN_SYMBOL, tableVersions, versions);
    // The join result replaces the empty binding before the copy below, so the predicate closure
    // captures it.
    ctx[0] = new ClosureBinding(joined);
    thread._values = null;
    if (ctx[0].value != NIL)
    {
      final ClosureBinding[] predicateBindings = new ClosureBinding[1];
      System.arraycopy(ctx, 0, predicateBindings, 0, 1);
      // REMOVE-IF keeps, in their order, the branches for which OFFSHOOT_PREDICATE returns NIL.
      return thread.execute(REMOVE_IF_SYMBOL,
                            makeCompiledClosure(OFFSHOOT_PREDICATE, predicateBindings),
                            offshootBranches);
    }
    return NIL;
  }
  
  static final LispObject OFFSHOOT_PREDICATE = new table_versions_tmpFFVM79XR_5();
}
