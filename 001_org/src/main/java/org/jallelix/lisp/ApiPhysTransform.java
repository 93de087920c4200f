/*
 * Passes SQL, version and physicalDefFn through unchanged to PHYS-TRANSFORM and returns its
 * result. The call runs inside a temporary binding, and the caller's *package* is back in place
 * before the return.
 */
package org.jallelix.lisp;

// (api-phys-transform sql version physical-def-fn)
//; calls phys-transform with *package* bound to FCDB.
public final class ApiPhysTransform extends CompiledPrimitive {
    static final Symbol FIND_PACKAGE = Symbol.FIND_PACKAGE;
    static final AbstractString FCDB_NAME = new SimpleString("FCDB");
    static final Symbol PACKAGE_VAR = Symbol._PACKAGE_;
    static final Symbol PHYS_TRANSFORM = Lisp.internInPackage("PHYS-TRANSFORM", "FCDB");

    public final LispObject execute(LispObject SQL, LispObject version, LispObject physicalDefFn) {
        final LispThread thread = LispThread.currentThread();
        LispObject var;
        // The mark is taken before bindSpecial, so resetSpecialBindings restores exactly the
        // caller's bindings.
        final SpecialBindingsMark mark = thread.markSpecialBindings();

        // The FCDB package is looked up by name on every call rather than being cached.
        final LispObject fcdb = thread.execute(FIND_PACKAGE, FCDB_NAME);
        thread.bindSpecial(PACKAGE_VAR, fcdb);
        var =
            thread.execute(PHYS_TRANSFORM, SQL, version, physicalDefFn);
        thread.resetSpecialBindings(mark);

        return var;
    }

    public ApiPhysTransform() {
        super(Lisp.internInPackage("API-PHYS-TRANSFORM", "FCDB"),
                Lisp.readObjectFromString("(SQL VERSION PHYSICAL-DEF-FN)"));
    }
}
