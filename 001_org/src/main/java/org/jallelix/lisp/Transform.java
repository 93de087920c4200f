/*
 * The top-level entry point. It binds the catalog and version as dynamic variables, then hands the
 * tree to TRANSFORM-ALT with a table of statement handlers. The handler table maps the statement
 * kinds TOP 0 to TOP 6 to their transforms, and TOP 7 to LIST. Functions run inside this call,
 * such as the INSERT value and guard transforms, read *P-VER* and *P-CAT* from these bindings.
 */
package org.jallelix.lisp;

public final class Transform extends CompiledPrimitive {
    // ### transform
    public Transform() {
        super(Lisp.internInPackage("TRANSFORM", "FCDB"), Lisp.readObjectFromString("(TREE CAT VERSION)"));
        // Stored in a static field on each construction; it is used as the handler for the (TOP 7)
        // entry.
        Transform.LIST_FUNCTION = Symbol.LIST.getSymbolFunctionOrDie().resolve();
    }

    @Override
    public LispObject execute(final LispObject tree, final LispObject pcat, final LispObject pver) {
        final LispThread currentThread = LispThread.currentThread();
        final SpecialBindingsMark markSpecialBindings = currentThread.markSpecialBindings();
        try {
            // *P-VER* and *P-CAT* are dynamic bindings, so any function called further down sees
            // them through symbolValue without taking them as arguments.
            currentThread.bindSpecial(Transform.PVER, pver);
            currentThread.bindSpecial(Transform.PCAT, pcat);
            // BACKQ-LIST gets eight arguments, which produces an eight-entry list whose last entry
            // is ((TOP 7) <LIST function>).
            final LispObject transformed = currentThread.execute(Transform.TRANSFORM_ALT, tree, currentThread.execute(Transform.BACKQ_LIST, Transform.SELECT_SPEC, Transform.INSERT_SPEC, Transform.UPDATE_SPEC, Transform.DELETE_SPEC, Transform.CREATE_TABLE_SPEC, Transform.DROP_TABLE_SPEC, Transform.CREATE_INDEX_SPEC, new Cons(Transform.TOP_7_SPEC, new Cons(Transform.LIST_FUNCTION))));
            currentThread._values = null;
            // Drops the first element of TRANSFORM-ALT's result and returns the rest.
            return transformed.cdr();
        } finally {
            // The bindings of *P-VER* and *P-CAT* are undone on every exit, normal or non-local.
            currentThread.resetSpecialBindings(markSpecialBindings);
        }
    }

    private static final Symbol TRANSFORM_ALT = Lisp.internInPackage("TRANSFORM-ALT", "FCDB");
    private static final Symbol BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
    private static LispObject LIST_FUNCTION;
    private static final LispObject SELECT_SPEC = Lisp.readObjectFromString("((TOP 0) TRANSFORM-SELECT)");
    private static final LispObject INSERT_SPEC = Lisp.readObjectFromString("((TOP 1) TRANSFORM-INSERT)");
    private static final LispObject UPDATE_SPEC = Lisp.readObjectFromString("((TOP 2) TRANSFORM-UPDATE)");
    private static final LispObject DELETE_SPEC = Lisp.readObjectFromString("((TOP 3) TRANSFORM-DELETE)");
    private static final LispObject CREATE_TABLE_SPEC = Lisp.readObjectFromString("((TOP 4) TRANSFORM-CREATE-TABLE)");
    private static final LispObject DROP_TABLE_SPEC = Lisp.readObjectFromString("((TOP 5) TRANSFORM-DROP-TABLE)");
    private static final LispObject CREATE_INDEX_SPEC = Lisp.readObjectFromString("((TOP 6) TRANSFORM-CREATE-INDEX)");
    private static final LispObject TOP_7_SPEC = Lisp.readObjectFromString("(TOP 7)");
    static final Symbol PVER = Lisp.internInPackage("*P-VER*", "FCDB");
    static final Symbol PCAT = Lisp.internInPackage("*P-CAT*", "FCDB");
}
