/*
 * Registers a source transform for LIMITER-ACCEPT-TASK-P by calling SET-SOURCE-TRANSFORM with the
 * symbol and one transform object. The transform rewrites each well-formed call into a typed
 * STRUCTURE-REF of slot 0.
 */
package org.jallelix.lisp;

// source transform for limiter-accept-task-p
public final class classes_tmp1UPNPHSI_83 
    extends CompiledPrimitive {
    static final LispObject ACCEPT_TASK_P_TRANSFORM;
    static final Symbol SET_SOURCE_TRANSFORM;
    static final Symbol LIMITER_ACCEPT_TASK_P_SYMBOL;
    
    public classes_tmp1UPNPHSI_83() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    public final LispObject execute() {
        final Symbol arg1;
        return ((LispObject)SET_SOURCE_TRANSFORM)
        .execute(
            arg1 = LIMITER_ACCEPT_TASK_P_SYMBOL,
            ACCEPT_TASK_P_TRANSFORM);
    }
    
    static {
        SET_SOURCE_TRANSFORM =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", 
                "SYSTEM");
        LIMITER_ACCEPT_TASK_P_SYMBOL = 
            Lisp.internInPackage("LIMITER-ACCEPT-TASK-P", 
                "LPARALLEL.KERNEL");
        // Created once per class load, so every execute call registers the same transform
        // instance.
        ACCEPT_TASK_P_TRANSFORM =
            new classes_tmp1UPNPHSI_84();
    }
}
