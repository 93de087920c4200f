/*
 * Defines V-UPDATE, which returns a two-element list of forms for updating rows in one version.
 * The first element is the result of COW for cat, table and where, given a one-element version
 * list. The second is (UPDATE table assignments (AND where (= VERSION_ version))). Nothing is run
 * against the table here: COW only builds its INSERT form, and the UPDATE form is assembled as
 * data.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_107 extends CompiledPrimitive
{
    static final Symbol COW_SYMBOL = Lisp.internInPackage("COW", "FCDB");
    static final Symbol UPDATE_SYMBOL;
    static final Symbol AND_SYMBOL;
    static final Symbol EQUALS_SYMBOL;
    static final Symbol VERSION_SYMBOL;
    static {
        UPDATE_SYMBOL =
            Lisp.internInPackage("UPDATE", "FCDB");
        AND_SYMBOL = Symbol.AND;
        EQUALS_SYMBOL = Symbol.EQUALS;
        VERSION_SYMBOL =
            Lisp.internInPackage("VERSION_", "FCDB");
    }

// ### v-update cat version table assignments where
    public final LispObject execute(final LispObject cat,
                                    final LispObject version,
                                    final LispObject table,
                                    final LispObject assignments,
                                    final LispObject where) {
        final LispThread thread = LispThread.currentThread();
// #_cow cat table where (list version)
        final Symbol COW_SYMBOL2 = COW_SYMBOL;
        final LispObject CAT = cat;
        final LispObject VERSION = version;
        final LispObject TABLE = table;
        final LispObject WHERE = where;
        // (list version) is built inline as a single cons, so the loop in COW runs once; for
        // example, version 3 gives (INSERT table cols (UNION r3)).
        final LispObject result =
            thread.execute(COW_SYMBOL2,
                CAT,
                TABLE,
                WHERE,
                new Cons((VERSION)));
// #_update table assignments (and where (= VERSION_ version))
        final Symbol UPDATE_SYMBOL2 = UPDATE_SYMBOL;
        final LispObject TABLE2 = table;
        final LispObject ASSIGNMENTS = assignments;
        final Symbol AND_SYMBOL2 = AND_SYMBOL;
        final LispObject WHERE2 = where;
        final Symbol EQUALS_SYMBOL2 = EQUALS_SYMBOL;
        final Symbol VERSION_SYMBOL2 = VERSION_SYMBOL;
        // The caller's where and assignments objects go into the form as they are, not copied.
        // Example: version 3 with where (< A 10) gives (UPDATE table assignments (AND (< A 10) (=
        // VERSION_ 3))).
        final LispObject result2 =
                new Cons(UPDATE_SYMBOL2,
                new Cons(TABLE2,
                new Cons(ASSIGNMENTS,
                new Cons((new Cons(AND_SYMBOL2, new Cons(
                WHERE2, new Cons((new Cons(EQUALS_SYMBOL2, new Cons(
                VERSION_SYMBOL2, new Cons(VERSION)))))))))))); 
        final Cons combined = new Cons(result, new Cons(result2));
        // Clears the values left by COW so that only the (cow-form update-form) list is returned.
        thread._values = null;  
        return combined;
    }

    public transforms_tmp1MMGY0Z2_107() {
        super(Lisp.internInPackage("V-UPDATE", "FCDB"),
              Lisp.readObjectFromString("(CAT VERSION TABLE ASSIGNMENTS " +
                                        "WHERE)"));
    }
}
