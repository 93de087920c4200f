/*
 * Registers a source transform for %%%%.WORKER-INFO.CONTEXT, the name that is installed as the
 * WORKER-INFO slot reader. It does this by calling SET-SOURCE-TRANSFORM through the current thread
 * with the symbol and a transform object created once at class load.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_9 
    extends CompiledPrimitive {
    static final LispObject CONTEXT_TRANSFORM;
    static final Symbol WORKER_INFO_CONTEXT;
    static final Symbol SET_SOURCE_TRANSFORM;
    
    public classes_tmp1UPNPHSI_9() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    public final LispObject execute() {
        final LispThread thread;
        return (thread = LispThread.currentThread())
        .execute(
                SET_SOURCE_TRANSFORM,
                WORKER_INFO_CONTEXT,
                CONTEXT_TRANSFORM);
    }
    
    static {
        SET_SOURCE_TRANSFORM =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", 
            "SYSTEM");
        WORKER_INFO_CONTEXT = 
            Lisp.internInPackage("%%%%.WORKER-INFO.CONTEXT", 
                "LPARALLEL.KERNEL");
        // Created once per class load, so every execute call registers the same instance.
        CONTEXT_TRANSFORM =
            new classes_tmp1UPNPHSI_10();
    }
}
