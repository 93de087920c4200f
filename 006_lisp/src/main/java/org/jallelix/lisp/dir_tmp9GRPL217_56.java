/*
 * Implements SORT-DIRENTS (DIRENTS). It copies the dirents into a fresh vector with MAP and
 * IDENTITY. It then sorts that vector ascending by <, using a key built by COMPOSE from
 * DIRENT-HASH and BYTES-TO-INT and wrapped with MEMOIZE. The result is a vector, not a list.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_56 extends CompiledPrimitive {
    static final Symbol KEY = Keyword.KEY;
    static final Symbol SORT = Symbol.SORT;
    static final Symbol MAP = Symbol.MAP;
    static final Symbol VECTOR = Symbol.VECTOR;
    static LispObject IDENTITY_FN;
    static LispObject LT_FN;
    static final Symbol MEMOIZE = Lisp.internInPackage("MEMOIZE", "FCFS");
    static final Symbol COMPOSE = Lisp.internInPackage("COMPOSE", "FCFS");
    static final Symbol BYTES_TO_INT = Lisp.internInPackage("BYTES-TO-INT", "FCFS");
    static final Symbol DIRENT_HASH = Lisp.internInPackage("DIRENT-HASH", "FCFS");
    
    @Override
    public final LispObject execute(final LispObject dirents) {
        final LispThread lispThread = LispThread.currentThread();
        final Symbol sort = dir_tmp9GRPL217_56.SORT;
        // MAP builds a new vector, so the destructive SORT below leaves the caller's list intact.
        final LispObject vector = lispThread.execute(dir_tmp9GRPL217_56.MAP, dir_tmp9GRPL217_56.VECTOR, dir_tmp9GRPL217_56.IDENTITY_FN, dirents);
        final LispObject lessThan = dir_tmp9GRPL217_56.LT_FN;
        final Symbol key = dir_tmp9GRPL217_56.KEY;
        final Symbol memoize = dir_tmp9GRPL217_56.MEMOIZE;
        // Sort key: the dirent hash read as an integer
        final LispObject hashKey = lispThread.execute(dir_tmp9GRPL217_56.COMPOSE, dir_tmp9GRPL217_56.BYTES_TO_INT.getSymbolFunctionOrDie(), dir_tmp9GRPL217_56.DIRENT_HASH.getSymbolFunctionOrDie());
        lispThread._values = null;
        final LispObject memoizedKey = lispThread.execute(memoize, hashKey);
        lispThread._values = null;
        // SORT is not stable, so dirents with equal keys may come out in either order. Example:
        // keys 7, 2, 5 give the order 2, 5, 7.
        return lispThread.execute(sort, vector, lessThan, key, memoizedKey);
    }
    
    public dir_tmp9GRPL217_56() {
        super(Lisp.internInPackage("SORT-DIRENTS", "FCFS"), Lisp.readObjectFromString("(DIRENTS)"));
        // Both functions are resolved on each constructor call and cached in static fields read by
        // execute.
        dir_tmp9GRPL217_56.IDENTITY_FN = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
        dir_tmp9GRPL217_56.LT_FN = Symbol.LT.getSymbolFunctionOrDie().resolve();
    }
}
