/*
 * Builds one delete statement per table for a set of removed versions, in two passes that share a
 * one-slot binding array. The first pass maps a VersionBetweenClause closure over REMOVED-VERSIONS
 * and wraps the conditions as (OR c1 c2 ...). The second stores that clause in the binding and
 * maps a DeleteClause closure over TABLES. An empty removal list gives NIL.
 */
package org.jallelix.lisp;

public final class RemoveVersionsSql2 extends CompiledPrimitive
{
  static final Symbol OR_SYMBOL = Symbol.OR;

  static final LispObject DELETE_CLAUSE = new DeleteClause();
  static final LispObject BETWEEN_CLAUSE = new VersionBetweenClause();

  public RemoveVersionsSql2()
  {
    super(Lisp.internInPackage("REMOVE-VERSIONS-SQL2", "FCDB"),
          Lisp.readObjectFromString("(TABLES REMOVED-VERSIONS)"));
  }

  @Override
  public final LispObject execute(LispObject tables, LispObject removedVersions)
  {
    LispThread thread = LispThread.currentThread();
    // Shared slot for the OR clause; it holds null until the first pass is done.
    ClosureBinding[] bindings = {new ClosureBinding((LispObject)null)};
    // With no removed versions no statements are built, even when TABLES is not empty.
    if (removedVersions != Lisp.NIL)
    {
      LispObject tail;
      LispObject clauses;
      {
        // Build the (OR ...) clause with one condition per removed version
        LispObject clause2;
        // Dummy head cons, so each new element can be linked after TAIL; head.cdr() is the real
        // list.
        LispObject head = new Cons(Lisp.NIL);

        LispObject rest = removedVersions;
        tail = head;
        while (rest != Lisp.NIL)
        {
          LispObject c = tail;
          ClosureBinding[] closureBindings = new ClosureBinding[1];
          // Each closure gets its own copy of the array, but the copy refers to the same
          // ClosureBinding object.
          System.arraycopy(bindings, 0, closureBindings, 0, 1);
          clause2 = thread.execute(Lisp.makeCompiledClosure((CompiledClosure)BETWEEN_CLAUSE,
                                                            closureBindings),
                                   rest.car());
          thread._values = null;
          Cons cons = new Cons(clause2);
          ((Cons)c).setCdr(cons);
          tail = cons;
          rest = rest.cdr();
          if (Lisp.interrupted)
            Lisp.handleInterrupt();
        }
        Symbol first1 = OR_SYMBOL;
        thread._values = null;
        // Example: removed versions (3 (5 7)) give (OR (= VERSION_ 3) (VERSION_ BETWEEN 5 AND 7)).
        clauses =
          new Cons(first1, head.cdr());
      }
      // The delete clauses read the OR clause from their closure binding
      bindings[0] = new ClosureBinding(clauses);
      LispObject result = new Cons(Lisp.NIL);
      LispObject rest = tables;
      tail = result;
      while (rest != Lisp.NIL)
      {
        LispObject current = tail;
        ClosureBinding[] closureBindings = new ClosureBinding[1];
        System.arraycopy(bindings, 0, closureBindings, 0, 1);
        // These closures must be made after the slot is replaced. Copies taken earlier would still
        // refer to the binding holding null.
        LispObject deleteSql =
          thread.execute(Lisp.makeCompiledClosure((CompiledClosure)DELETE_CLAUSE,
                                                  closureBindings),
                         rest.car());
        thread._values = null;
        Cons cons = new Cons(deleteSql);
        ((Cons)current).setCdr(cons);
        tail = cons;
        rest = rest.cdr();
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
      thread._values = null;
      // Drops the dummy head. With tables (A B), the result holds the statements for A and B in
      // that order.
      return result.cdr();
    }
    else
      return Lisp.NIL;
  }
}
