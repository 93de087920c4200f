/*
 * Implements FCDB::COW-PREDICATE. It applies ENSURE-LIST to each element of VERS in order,
 * collects the results into a fresh list, and returns what COW-PREDICATE2 gives for that list.
 */
package org.jallelix.lisp;

public final class CowPredicate extends CompiledPrimitive
{
    static final Symbol COW_PREDICATE2 = Lisp.internInPackage("COW-PREDICATE2", "FCDB");

    static final Symbol ENSURE_LIST = Lisp.internInPackage("ENSURE-LIST", "FCDB");

    // Lambda list: (VERS CAT)
    public LispObject execute(LispObject vers, LispObject cat)
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol cow_predicate2 = COW_PREDICATE2;

        LispObject runs=vers;
        // Dummy head cell, so every result is appended through ptr the same way; saved.cdr() is
        // the real list, which is NIL when VERS is empty.
        LispObject saved=new Cons(Lisp.NIL);
        LispObject ptr=saved;

        while (runs != Lisp.NIL)
        {
            LispObject cell = new Cons(thread.execute(ENSURE_LIST, runs.car()));
            thread.clearValues();
            ptr.setCdr(cell);
            ptr = cell;
            runs = runs.cdr();
            // Polls once per element so that a long VERS stays interruptible.
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }

        //(cow-predicate2 (mapcar #'ensure-list vers))
        thread.clearValues();

        return thread.execute(cow_predicate2, saved.cdr());
    }

    public CowPredicate() {
        super(Lisp.internInPackage("COW-PREDICATE", "FCDB"),
              Lisp.readObjectFromString("(VERS CAT)"));
    }
}
