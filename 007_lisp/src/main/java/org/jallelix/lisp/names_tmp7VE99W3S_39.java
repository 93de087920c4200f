/*
 * Fills *NAMES* from a list of version entries; registered as NM-LOAD-DATA. Each entry's car is a
 * version and its cadr a list of rows. The rows go into a new table from NM-MAKE-INNER-TABLE, and
 * the version is stored as a REFERENCED-OBJ with count 1 over that table. A later row with the
 * same key, or a later entry for the same version, replaces the earlier one.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_39 extends CompiledPrimitive {
    static final Symbol PUTHASH = Symbol.PUTHASH;
    static final Symbol CAAR = Symbol.CAAR;
    static final Symbol REF_COUNT_KEY;
    static final Symbol NAMES_VAR;
    static final Symbol OBJ_KEY;
    static final Symbol MAKE_REFERENCED_OBJ;
    static final LispInteger ONE;
    static final Symbol NM_MAKE_INNER_TABLE;

	@Override
	public final LispObject execute(LispObject arg0) {
        final LispThread currentThread = LispThread.currentThread();
        for (LispObject entries = arg0; !entries.endp(); entries = entries.cdr()) {
            final LispObject entry = entries.car();
            final LispObject innerTable = currentThread.execute(names_tmp7VE99W3S_39.NM_MAKE_INNER_TABLE);
            currentThread._values = null;
            // Example: ((1)) gives version 1 an empty row list, since the cadr of (1) is NIL, so
            // its table stays empty.
            LispObject rows = entry.cadr();
            while (!rows.endp()) {
                final LispObject row = rows.car();
                rows = rows.cdr();
                // Each row is keyed by the car of its first element, so ((T1 ...) ...) is stored
                // under T1.
                currentThread.execute(names_tmp7VE99W3S_39.PUTHASH, currentThread.execute(names_tmp7VE99W3S_39.CAAR, row), innerTable, row);
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
            currentThread.execute(names_tmp7VE99W3S_39.PUTHASH, entry.car(), names_tmp7VE99W3S_39.NAMES_VAR.symbolValue(currentThread), currentThread.execute(names_tmp7VE99W3S_39.MAKE_REFERENCED_OBJ, names_tmp7VE99W3S_39.REF_COUNT_KEY, names_tmp7VE99W3S_39.ONE, names_tmp7VE99W3S_39.OBJ_KEY, innerTable));
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        return Lisp.NIL;
    }

    public names_tmp7VE99W3S_39() {
        super(Lisp.internInPackage("NM-LOAD-DATA", "FCDB"), Lisp.readObjectFromString("(DATA-FROM-DB)"));
    }

    static {
        NM_MAKE_INNER_TABLE = Lisp.internInPackage("NM-MAKE-INNER-TABLE", "FCDB");
        NAMES_VAR = Lisp.internInPackage("*NAMES*", "FCDB");
        MAKE_REFERENCED_OBJ = Lisp.internInPackage("MAKE-REFERENCED-OBJ", "FCDB");
        REF_COUNT_KEY = Lisp.internKeyword("REF-COUNT");
        ONE = Fixnum.constants[1];
        OBJ_KEY = Lisp.internKeyword("OBJ");
    }
}
