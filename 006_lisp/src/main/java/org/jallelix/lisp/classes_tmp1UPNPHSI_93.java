/*
 * Registers one instance of classes_tmp1UPNPHSI_94 as the source transform for LIMITER-COUNT. The
 * instance is made once when this class is initialised and is passed to SET-SOURCE-TRANSFORM on
 * every execute.
 */
package org.jallelix.lisp;

// Installs the source transform for limiter-count
public final class classes_tmp1UPNPHSI_93 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM;
    static final LispObject LIMITER_COUNT_READ_TRANSFORM;
    static final Symbol LIMITER_COUNT;

    public final LispObject execute() {
        return SET_SOURCE_TRANSFORM.execute(LIMITER_COUNT,
                                            LIMITER_COUNT_READ_TRANSFORM);
    }

    public classes_tmp1UPNPHSI_93() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        LIMITER_COUNT = Lisp.internInPackage("LIMITER-COUNT", "LPARALLEL.KERNEL");
        LIMITER_COUNT_READ_TRANSFORM = new classes_tmp1UPNPHSI_94();
    }
}
