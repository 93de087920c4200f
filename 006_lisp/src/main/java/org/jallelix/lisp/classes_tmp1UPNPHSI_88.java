/*
 * Registers the source transform for LIMITER-LOCK. SET-SOURCE-TRANSFORM receives the symbol and
 * one transform object created at class load, and that object turns calls into (structure-ref (the
 * limiter x) 1). The result of SET-SOURCE-TRANSFORM is returned as it is.
 */
package org.jallelix.lisp;

// source transform for limiter-lock
public final class classes_tmp1UPNPHSI_88 
    extends CompiledPrimitive {

    static final LispObject LIMITER_LOCK_TRANSFORM;
    static final Symbol SET_SOURCE_TRANSFORM;
    static final Symbol LIMITER_LOCK_SYMBOL;
    
    public classes_tmp1UPNPHSI_88() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    public final LispObject execute() {
        final Symbol arg1;
        return ((LispObject)SET_SOURCE_TRANSFORM)
        .execute(
            arg1 = LIMITER_LOCK_SYMBOL,
            LIMITER_LOCK_TRANSFORM);
    }
    
    static {
        SET_SOURCE_TRANSFORM =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", 
                "SYSTEM");
        LIMITER_LOCK_SYMBOL = 
            Lisp.internInPackage("LIMITER-LOCK", 
                "LPARALLEL.KERNEL");
        LIMITER_LOCK_TRANSFORM =
            new classes_tmp1UPNPHSI_89();
    }
}
