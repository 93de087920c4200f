/*
 * Implements SET-ROOT-HASH (HASH PHYSICAL-DIR). It first takes the recursive lock stored in
 * *DIR-LCK*. While holding it, it calls SAVE-ROOT-HASH with both arguments and then sets
 * *CACHED-ROOTDIR-NAME* to HASH. The lock is released whether the body returns or throws. If
 * acquiring the lock yields NIL, nothing is touched and NIL is returned.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_5 extends CompiledPrimitive {
    static final Symbol ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
    static final Symbol DIR_LCK = Lisp.internInPackage("*DIR-LCK*", "FCFS");
    static final Symbol SAVE_ROOT_HASH = Lisp.internInPackage("SAVE-ROOT-HASH", "FCFS");
    static final Symbol CACHED_ROOTDIR_NAME = Lisp.internInPackage("*CACHED-ROOTDIR-NAME*", "FCFS");
    static final Symbol RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
    
    @Override
    public final LispObject execute(LispObject hash, LispObject physicalDir) {
        final LispThread lispThread = LispThread.currentThread();
        final LispObject locked = lispThread.execute(dir_tmp9GRPL217_5.ACQUIRE_RECURSIVE_LOCK, dir_tmp9GRPL217_5.DIR_LCK.symbolValue(lispThread));
        lispThread._values = null;
        if (locked != Lisp.NIL) {
            lispThread._values = null;
            final SpecialBindingsMark markSpecialBindings = lispThread.markSpecialBindings();
            LispObject result;
            try {
                // SAVE-ROOT-HASH runs before the cache update, so if it throws,
                // *CACHED-ROOTDIR-NAME* keeps its old value.
                lispThread.execute(dir_tmp9GRPL217_5.SAVE_ROOT_HASH, hash, physicalDir);
                lispThread._values = null;
                result = lispThread.setSpecialVariable(dir_tmp9GRPL217_5.CACHED_ROOTDIR_NAME, hash);
            }
            catch (Throwable e) {
                // The pending values are saved before the release call so that call cannot
                // overwrite them on the way out. *DIR-LCK* is read again after the bindings are
                // reset, so it must still name the lock acquired at entry.
                final LispObject[] values = lispThread._values;
                lispThread.resetSpecialBindings(markSpecialBindings);
                lispThread.execute(dir_tmp9GRPL217_5.RELEASE_RECURSIVE_LOCK, dir_tmp9GRPL217_5.DIR_LCK.symbolValue(lispThread));
                lispThread._values = values;
                throw e;
            }
            lispThread.execute(dir_tmp9GRPL217_5.RELEASE_RECURSIVE_LOCK, dir_tmp9GRPL217_5.DIR_LCK.symbolValue(lispThread));
            lispThread._values = null;
            return result;
        }
        return Lisp.NIL;
    }
    
    public dir_tmp9GRPL217_5() {
        super(Lisp.internInPackage("SET-ROOT-HASH", "FCFS"), Lisp.readObjectFromString("(HASH PHYSICAL-DIR)"));
    }
}
