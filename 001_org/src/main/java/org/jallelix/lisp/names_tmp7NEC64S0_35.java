/*
 * NM-LOAD-DATA turns each DATA-FROM-DB element into a *NAMES* record. The element's car is the
 * version key and its cadr is a list of items, each stored in a fresh table from
 * NM-MAKE-INNER-TABLE under the item's caar. Every record starts with reference count 1 and holds
 * that table as :OBJ, and nothing is logged to *UNDO-LOG*.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_35 extends CompiledPrimitive {
    static final Symbol CAAR = Symbol.CAAR;

    static final Symbol MAKE_REFERENCED_OBJ = Lisp.internInPackage("MAKE-REFERENCED-OBJ", "FCDB");

    static final Symbol NAMES = Lisp.internInPackage("*NAMES*", "FCDB");

    static final Symbol PUTHASH = Symbol.PUTHASH;

    static final Symbol NM_MAKE_INNER_TABLE = Lisp.internInPackage("NM-MAKE-INNER-TABLE", "FCDB");

    static final Symbol OBJ_KEYWORD = Lisp.internKeyword("OBJ");

    static final Symbol REF_COUNT_KEYWORD = Lisp.internKeyword("REF-COUNT");

    static final LispInteger INT_ONE = Fixnum.constants[1];

    @Override
    public final LispObject execute(LispObject dataFromDb) {
        LispThread thread = LispThread.currentThread();
        LispObject rest = dataFromDb;
        while (!rest.endp()) {
            LispObject entry = rest.car();
            rest = rest.cdr();
            LispObject innerTable = thread.execute(NM_MAKE_INNER_TABLE);
            thread._values = null;
            // Each element of the entry's second item is keyed by its caar
            LispObject columns = entry.cadr();
            while (!columns.endp()) {
                LispObject column = columns.car();
                columns = columns.cdr();
                // Example: items ((A 1) x) and ((B 2) y) are stored under keys A and B. If two
                // items share the same caar, only the later one is kept.
                thread.execute(PUTHASH, thread.execute(CAAR, column), innerTable, column);
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
            // A repeated version key replaces the earlier record. The function always returns NIL.
            thread.execute(PUTHASH, entry.car(), NAMES.symbolValue(thread),
                    thread.execute(MAKE_REFERENCED_OBJ, REF_COUNT_KEYWORD, INT_ONE, OBJ_KEYWORD, innerTable));
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        return Lisp.NIL;
    }

    public names_tmp7NEC64S0_35() {
        super(Lisp.internInPackage("NM-LOAD-DATA", "FCDB"), Lisp.readObjectFromString("(DATA-FROM-DB)"));
    }
}
