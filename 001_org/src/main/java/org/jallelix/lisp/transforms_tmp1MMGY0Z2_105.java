/*
 * Builds, without running it, an INSERT form that copies the rows a where clause matches from each
 * target version, in the shape (INSERT table cols (UNION s1 s2 ...)), and registers it as the
 * function COW. execute binds cat, table and where in a three-slot closure context. It asks
 * FIELD-NAMES for the table's fields and passes them, with the symbol VERSION_, to APPEND1 to get
 * the column list. Then it walks target-versions: for each version it makes a new closure of
 * transforms_tmp1MMGY0Z2_106 over a copy of that context and calls it with the version, which runs
 * SELECT-COW. The results are chained in version order under UNION.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_105 extends CompiledPrimitive
{
    /**
     * One shared instance of the select closure. execute never calls it directly; it is the
     * template passed to Lisp.makeCompiledClosure.
     */
    static final LispObject SELECT_COW_CLOSURE;
    static final Symbol INSERT_SYMBOL = Lisp.internInPackage("INSERT", "FCDB");
    static final Symbol APPEND1_SYMBOL;
    static final Symbol FIELD_NAMES_SYMBOL;
    static final Symbol VERSION_SYMBOL;
    static final Symbol UNION_SYMBOL;
    static {
        APPEND1_SYMBOL =
            Lisp.internInPackage("APPEND1", "FCDB");
        FIELD_NAMES_SYMBOL =
            Lisp.internInPackage("FIELD-NAMES", "FCDB");
        VERSION_SYMBOL =
            Lisp.internInPackage("VERSION_", "FCDB");
        UNION_SYMBOL = Symbol.UNION;
        SELECT_COW_CLOSURE = new transforms_tmp1MMGY0Z2_106();
    }

// ### cow cat table where target-versions
    public final LispObject execute(final LispObject cat,
                                    final LispObject table,
                                    final LispObject where,
                                    final LispObject targetVersions) {
        final LispThread thread = LispThread.currentThread();
        // The slot order (0 cat, 1 table, 2 where) is fixed, because the closure in
        // transforms_tmp1MMGY0Z2_106 reads its context by these indices.
        final ClosureBinding[] closureBindings = new ClosureBinding[3];
        closureBindings[0] = new ClosureBinding(cat);
        closureBindings[1] = new ClosureBinding(table);
        closureBindings[2] = new ClosureBinding(where); 
        final Symbol INSERT_SYMBOL2 = INSERT_SYMBOL;
        final LispObject table2 = closureBindings[1].value;
        final Symbol APPEND1_SYMBOL2 = APPEND1_SYMBOL;
        final LispObject fieldNamesTableCat =
            thread.execute(FIELD_NAMES_SYMBOL,
                           closureBindings[0].value,
                           closureBindings[1].value);
        final Symbol VERSION_SYMBOL2 = VERSION_SYMBOL;
        // Clears the multiple values left by FIELD-NAMES so that later code sees only the primary
        // value.
        thread._values = null;
        final LispObject fieldNamesTableCatVersions =
            thread.execute(APPEND1_SYMBOL2, fieldNamesTableCat,
                           VERSION_SYMBOL2);
        final Symbol UNION_SYMBOL2 = UNION_SYMBOL;
        // insertCdr is a dummy head cons whose car is never used, and insertCowCdr is the tail
        // pointer, so each append takes constant time and the real list is insertCdr.cdr(). With
        // target-versions (2 4) the result is (INSERT table cols (UNION r2 r4)); with NIL it is
        // (INSERT table cols (UNION)).
        LispObject insertCdr = new Cons(Lisp.NIL);
        LispObject insertCowCdr = insertCdr;
        LispObject versions = targetVersions;
        while (true) {
            if (versions == Lisp.NIL) {
                thread._values = null;
                final Cons result =
                    new Cons(INSERT_SYMBOL2,
                    new Cons(table2,
                    new Cons(fieldNamesTableCatVersions,
                    new Cons((new Cons(UNION_SYMBOL2, insertCdr.cdr())))))); 
                thread._values = null;
                return result;
            }
// Collect each selection onto the tail of the list headed by insertCdr.
            final Cons p = (Cons) insertCowCdr;
// select-cow cat version table where
            final LispObject VERSION = versions.car();
            final CompiledClosure SELECT_COW_CLOSURE2 =
                (CompiledClosure) SELECT_COW_CLOSURE; 
            final ClosureBinding[] CSC_CTX = new ClosureBinding[3]; 
            // Shallow copy: each closure gets its own array, but the ClosureBinding objects inside
            // it are the same ones this call holds.
            System.arraycopy(closureBindings, 0, CSC_CTX, 0, 3);
            // Each selection is wrapped in a fresh one-element cons so it can become the new tail;
            // its cdr stays NIL until the next iteration links to it.
            final LispObject selected =
                new Cons((thread.execute(Lisp.makeCompiledClosure(SELECT_COW_CLOSURE2, CSC_CTX),
                                        VERSION)));
            thread._values = null;
            insertCowCdr = selected; 
            p.setCdr(selected);
            versions = versions.cdr();
            // Checked once per version, so a long version list can still be interrupted.
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
    }

    public transforms_tmp1MMGY0Z2_105() {
        super(Lisp.internInPackage("COW", "FCDB"),
              Lisp.readObjectFromString("(CAT TABLE WHERE TARGET-VERSIONS)"));
    }
}
