/*
 * Looks up a logical table name within one version; registered as NM-LOOKUP. The version's entry
 * comes from *NAMES* with *EMPTY-REF* as the default, so an unknown version is searched through
 * that object's table instead of failing at REQUIRE-TYPE. A name found in slot 1's table returns
 * its stored value; otherwise NM-NULL-LOOKUP supplies the result.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_37 extends CompiledPrimitive {
    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol NM_NULL_LOOKUP;
    static final Symbol EMPTY_REF_VAR;
    static final Symbol NAMES_VAR;
    static final Symbol REFERENCED_OBJ;
    static final Symbol REQUIRE_TYPE;

    @Override
	public final LispObject execute(LispObject arg0, LispObject arg1) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject entry = currentThread.execute(names_tmp7VE99W3S_37.GETHASH, arg0, names_tmp7VE99W3S_37.NAMES_VAR.symbolValue(currentThread), names_tmp7VE99W3S_37.EMPTY_REF_VAR.symbolValue(currentThread));
        currentThread._values = null;
        currentThread.execute(names_tmp7VE99W3S_37.REQUIRE_TYPE, entry, names_tmp7VE99W3S_37.REFERENCED_OBJ);
        final LispObject found = currentThread.execute(names_tmp7VE99W3S_37.GETHASH, arg1, entry.getSlotValue_1());
        // NM-NULL-LOOKUP's ((NAME NIL) NIL) has the same CAAR as a stored row, because
        // NM-LOAD-DATA keys each row by its CAAR.
        if (found == Lisp.NIL) {
            currentThread._values = null;
            return currentThread.execute(names_tmp7VE99W3S_37.NM_NULL_LOOKUP, arg1);
        }
        currentThread._values = null;
        return found;
    }

    public names_tmp7VE99W3S_37() {
        super(Lisp.internInPackage("NM-LOOKUP", "FCDB"), Lisp.readObjectFromString("(VERSION LOGICAL-TABLE-NAME)"));
    }

    static {
        NAMES_VAR = Lisp.internInPackage("*NAMES*", "FCDB");
        EMPTY_REF_VAR = Lisp.internInPackage("*EMPTY-REF*", "FCDB");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
        NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");
    }
}
