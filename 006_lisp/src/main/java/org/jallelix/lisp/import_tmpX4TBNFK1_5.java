/*
 * Imports a directory tree. It walks the physical directory PHYS with a visitor closure, then
 * looks up the entry recorded under PHYS's parent directory components, forces that entry to a
 * DIRENT, and links the dirent's first slot into DEST. The closures built here share one EQUAL
 * hash table and one recursive lock through their closure cells, and each table access in them
 * happens while that lock is held. The walk runs to completion before the lookup, which reads what
 * the walk left in the table.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_5 extends CompiledPrimitive {
    static final LispObject STORE_ENTRY_FN;
    static final LispObject TAKE_ENTRIES_FN;
    static final LispObject LOOKUP_FN;
    static final LispObject VISIT_FN;
    static final Symbol SYM_DIRENT;
    static final Symbol SYM_REQUIRE_TYPE;
    static final Symbol SYM_PATHNAME_PARENT_DIR_COMPONENTS;
    static final Symbol SYM_FORCE;
    static final Symbol SYM_LINK;
    static final Symbol KEY_FOLLOW_SYMLINKS;
    static final Symbol KEY_DEPTH_FIRST;
    static final Symbol KEY_DIRECTORIES;
    static final Symbol SYM_WALK_DIRECTORY;
    static final Symbol SYM_MAKE_RECURSIVE_LOCK;
    /**
     * Set by the constructor, not the static block. execute passes it as the :TEST of
     * MAKE-HASH-TABLE, so table keys compare with EQUAL, by structure rather than identity.
     */
    static LispObject EQUAL_FUNCTION;
    static final Symbol KEY_TEST;
    static final Symbol SYM_MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;

    static {
        KEY_TEST = Keyword.TEST;
        SYM_MAKE_RECURSIVE_LOCK = Lisp.internInPackage("MAKE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
        SYM_WALK_DIRECTORY = Lisp.internInPackage("WALK-DIRECTORY", "CL-FAD");
        KEY_DIRECTORIES = Lisp.internKeyword("DIRECTORIES");
        KEY_DEPTH_FIRST = Lisp.internKeyword("DEPTH-FIRST");
        KEY_FOLLOW_SYMLINKS = Lisp.internKeyword("FOLLOW-SYMLINKS");
        SYM_LINK = Lisp.internInPackage("LINK", "FCFS");
        SYM_FORCE = Lisp.internInPackage("FORCE", "LPARALLEL.PROMISE");
        SYM_PATHNAME_PARENT_DIR_COMPONENTS = Lisp.internInPackage("PATHNAME-PARENT-DIR-COMPONENTS", "FCFS");
        SYM_REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        SYM_DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
        // Each closure body is a single shared instance; per-call state lives only in the cells
        // passed to makeCompiledClosure.
        VISIT_FN = new import_tmpX4TBNFK1_10();
        LOOKUP_FN = new import_tmpX4TBNFK1_9();
        TAKE_ENTRIES_FN = new import_tmpX4TBNFK1_8();
        STORE_ENTRY_FN = new import_tmpX4TBNFK1_6();
    }

    @Override
    public final LispObject execute(LispObject phys, LispObject dest) {
        LispThread thread = LispThread.currentThread();
        // Closure cells shared by the local functions: 0 = entry table, 1 = its lock.
        ClosureBinding[] bindings = {new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null),
                new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null)};
        LispObject table = thread.execute(SYM_MAKE_HASH_TABLE, KEY_TEST, EQUAL_FUNCTION);
        bindings[0] = new ClosureBinding(table);
        LispObject lock = thread.execute(SYM_MAKE_RECURSIVE_LOCK);
        bindings[1] = new ClosureBinding(lock);
        thread._values = null;
        Symbol walkDirectory = SYM_WALK_DIRECTORY;
        // Each closure gets its own array holding the same ClosureBinding objects, because
        // arraycopy copies references. A value stored in a shared cell is seen by every closure,
        // while a closure that puts a new cell into its own array affects no other closure.
        ClosureBinding[] visitBindings = new ClosureBinding[6];
        System.arraycopy(bindings, 0, visitBindings, 0, 6);
        // Walks with :DIRECTORIES, :DEPTH-FIRST and :FOLLOW-SYMLINKS NIL, calling the visitor
        // closure on each item; the walk's own return value is discarded.
        thread.execute(walkDirectory, phys, Lisp.makeCompiledClosure(VISIT_FN, visitBindings), KEY_DIRECTORIES,
                KEY_DEPTH_FIRST, KEY_FOLLOW_SYMLINKS, Lisp.NIL);
        thread._values = null;
        Symbol link = SYM_LINK;
        Symbol force = SYM_FORCE;
        ClosureBinding[] lookupBindings = new ClosureBinding[6];
        System.arraycopy(bindings, 0, lookupBindings, 0, 6);
        LispObject lookup = Lisp.makeCompiledClosure(LOOKUP_FN, lookupBindings);
        // The key is built with PATHNAME-PARENT-DIR-COMPONENTS, the same kind of key the store
        // closure computes from a path.
        LispObject parentKey = thread.execute(SYM_PATHNAME_PARENT_DIR_COMPONENTS, phys);
        thread._values = null;
        // Yields NIL if the lock is not acquired, which looks the same as an absent key.
        LispObject entries = lookup.execute(parentKey);
        thread._values = null;
        // Stored entries are prepended, so the car is the future stored most recently under this
        // key; FORCE waits until its dirent is built.
        LispObject root = thread.execute(force, entries.car());
        thread._values = null;
        // REQUIRE-TYPE checks that ROOT is a DIRENT before its slot 0 is read directly by index,
        // and LINK's result becomes the function's result.
        thread.execute(SYM_REQUIRE_TYPE, root, SYM_DIRENT);
        return thread.execute(link, root.getSlotValue_0(), dest);
    }

    public import_tmpX4TBNFK1_5() {
        super(Lisp.internInPackage("IMPORT-DIR-ABS", "FCFS"), Lisp.readObjectFromString("(PHYS DEST)"));
        EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }
}
