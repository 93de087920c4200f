/*
 * Implements LINK (FILE-HASH ABS-PATH-COMPONENTS). Holding the recursive lock in *DIR-LCK*, it
 * calls UNLINK on the path and then LINK1 with both arguments. It returns LINK1's primary value
 * and its multiple values. If acquiring the lock yields NIL, nothing is changed and NIL is
 * returned.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_57 extends CompiledPrimitive {
    static final Symbol ACQUIRE_RECURSIVE_LOCK;
    static final Symbol DIR_LCK = Lisp.internInPackage("*DIR-LCK*", "FCFS");
    static final Symbol UNLINK = Lisp.internInPackage("UNLINK", "FCFS");
    static final Symbol LINK1 = Lisp.internInPackage("LINK1", "FCFS");
    static final Symbol RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
    
    @Override
    public final LispObject execute(LispObject fileHash, LispObject absPathComponents) {
        final LispThread lispThread = LispThread.currentThread();
        // The lock has to be recursive because UNLINK acquires the same *DIR-LCK* lock while this
        // call already holds it.
        final LispObject locked = lispThread.execute(dir_tmp9GRPL217_57.ACQUIRE_RECURSIVE_LOCK, dir_tmp9GRPL217_57.DIR_LCK.symbolValue(lispThread));
        lispThread._values = null;
        if (locked != Lisp.NIL) {
            lispThread._values = null;
            final SpecialBindingsMark markSpecialBindings = lispThread.markSpecialBindings();
            LispObject result;
            LispObject[] values;
            try {
                // Replace any existing entry at this path
                lispThread.execute(dir_tmp9GRPL217_57.UNLINK, absPathComponents);
                lispThread._values = null;
                // If UNLINK throws, LINK1 never runs and the lock is still released.
                result = lispThread.execute(dir_tmp9GRPL217_57.LINK1, fileHash, absPathComponents);
                // Captured right after LINK1 so its values can be restored once
                // RELEASE-RECURSIVE-LOCK has run.
                values = lispThread._values;
            }
            catch (Throwable e) {
                // On a throw, special bindings are reset before the lock is released. The pending
                // values are put back before rethrowing.
                final LispObject[] values2 = lispThread._values;
                lispThread.resetSpecialBindings(markSpecialBindings);
                lispThread.execute(dir_tmp9GRPL217_57.RELEASE_RECURSIVE_LOCK, dir_tmp9GRPL217_57.DIR_LCK.symbolValue(lispThread));
                lispThread._values = values2;
                throw e;
            }
            lispThread.execute(dir_tmp9GRPL217_57.RELEASE_RECURSIVE_LOCK, dir_tmp9GRPL217_57.DIR_LCK.symbolValue(lispThread));
            lispThread._values = values;
            return result;
        }
        return Lisp.NIL;
    }
    
    public dir_tmp9GRPL217_57() {
        super(Lisp.internInPackage("LINK", "FCFS"), Lisp.readObjectFromString("(FILE-HASH ABS-PATH-COMPONENTS)"));
    }
    
    static {
        ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
    }
}
