/*
 * Implements UNLINK (ABS-PATH-COMPONENTS) while holding the recursive lock in *DIR-LCK*. It builds
 * an editor from the last path component and the closure in DIRENT_REC1_EDITOR, then curries
 * DIRENT-REC1 with that editor and SORTP T. It passes the curried function with the parent path to
 * CALL/IO. CALL/IO's values are returned after the lock is released. If acquiring the lock yields
 * NIL, NIL is returned and nothing is changed.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_59 extends CompiledPrimitive {
    static final Symbol ACQUIRE_RECURSIVE_LOCK;
    static final Symbol DIR_LCK = Lisp.internInPackage("*DIR-LCK*", "FCFS");
    static final Symbol CALL_IO = Lisp.internInPackage("CALL/IO", "FCFS");
    static final Symbol CURRY = Lisp.internInPackage("CURRY", "FCFS");
    static final LispObject DIRENT_REC1_NAME;
    /**
     * Global function of DIRENT-REC1, looked up again on every constructor call; it is null before
     * the first instance exists.
     */
    static LispObject DIRENT_REC1_FN;
    static final Symbol MAKE_DIRENT_EDITOR2 = Lisp.internInPackage("MAKE-DIRENT-EDITOR2", "FCFS");
    static final Symbol LAST = Symbol.LAST;
    static final Symbol BUTLAST = Symbol.BUTLAST;
    static final LispObject DIRENT_REC1_EDITOR;
    static final Symbol RELEASE_RECURSIVE_LOCK;
    
    @Override
    public final LispObject execute(final LispObject absPathComponents) {
        final LispThread lispThread = LispThread.currentThread();
        // LINK calls UNLINK while already holding this lock, so the recursive lock lets the same
        // thread take it again.
        final LispObject locked = lispThread.execute(dir_tmp9GRPL217_59.ACQUIRE_RECURSIVE_LOCK, dir_tmp9GRPL217_59.DIR_LCK.symbolValue(lispThread));
        lispThread._values = null;
        if (locked != Lisp.NIL) {
            lispThread._values = null;
            final SpecialBindingsMark markSpecialBindings = lispThread.markSpecialBindings();
            LispObject result;
            LispObject[] values;
            try {
                final Symbol callIo = dir_tmp9GRPL217_59.CALL_IO;
                final Symbol curry = dir_tmp9GRPL217_59.CURRY;
                final LispObject direntRec1 = dir_tmp9GRPL217_59.DIRENT_REC1_FN;
                // Walk the parent directory's dirents with an editor for the last path component
                final LispObject editor = lispThread.execute(dir_tmp9GRPL217_59.MAKE_DIRENT_EDITOR2, lispThread.execute(dir_tmp9GRPL217_59.LAST, absPathComponents).car(), dir_tmp9GRPL217_59.DIRENT_REC1_EDITOR);
                // SORTP T makes DIRENT-REC1 call SORT-DIR after the walk, so a non-empty parent
                // directory is sorted and rewritten.
                final Symbol sortp = Lisp.T;
                lispThread._values = null;
                final LispObject curried = lispThread.execute(curry, direntRec1, editor, sortp);
                // Example: ("a" "b" "c") edits directory ("a" "b") using the name "c".
                final LispObject dirComponents = lispThread.execute(dir_tmp9GRPL217_59.BUTLAST, absPathComponents);
                lispThread._values = null;
                result = lispThread.execute(callIo, curried, dirComponents);
                // Kept so CALL/IO's multiple values survive the release call below.
                values = lispThread._values;
            }
            catch (Throwable e) {
                // As in LINK, pending values are saved before releasing and restored before
                // rethrowing, after special bindings are reset.
                final LispObject[] values2 = lispThread._values;
                lispThread.resetSpecialBindings(markSpecialBindings);
                lispThread.execute(dir_tmp9GRPL217_59.RELEASE_RECURSIVE_LOCK, dir_tmp9GRPL217_59.DIR_LCK.symbolValue(lispThread));
                lispThread._values = values2;
                throw e;
            }
            lispThread.execute(dir_tmp9GRPL217_59.RELEASE_RECURSIVE_LOCK, dir_tmp9GRPL217_59.DIR_LCK.symbolValue(lispThread));
            lispThread._values = values;
            return result;
        }
        return Lisp.NIL;
    }
    
    public dir_tmp9GRPL217_59() {
        super(Lisp.internInPackage("UNLINK", "FCFS"), Lisp.readObjectFromString("(ABS-PATH-COMPONENTS)"));
        dir_tmp9GRPL217_59.DIRENT_REC1_FN = ((Symbol)dir_tmp9GRPL217_59.DIRENT_REC1_NAME).getSymbolFunctionOrDie().resolve();
    }
    
    static {
        ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
        DIRENT_REC1_NAME = Lisp.readObjectFromString("DIRENT-REC1");
        RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
        DIRENT_REC1_EDITOR = new dir_tmp9GRPL217_60();
    }
}
