/*
 * Registers one classes_tmp1UPNPHSI_96 instance as the source transform for the function name
 * (SETF LIMITER-COUNT). Its expansion stores directly into slot 2 of a LIMITER, the slot that
 * LIMITER-COUNT reads.
 */
package org.jallelix.lisp;

// Installs the source transform for (setf limiter-count)
public final class classes_tmp1UPNPHSI_95 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_LIMITER_COUNT;
    static final LispObject LIMITER_COUNT_SET_TRANSFORM;

    public final LispObject execute() {
        return SET_SOURCE_TRANSFORM.execute(SETF_LIMITER_COUNT,
                                            LIMITER_COUNT_SET_TRANSFORM);
    }

    public classes_tmp1UPNPHSI_95() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SETF_LIMITER_COUNT = Lisp.readObjectFromString("(SETF LIMITER-COUNT)");
        LIMITER_COUNT_SET_TRANSFORM = new classes_tmp1UPNPHSI_96();
    }
}
