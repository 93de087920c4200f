/*
 * Registers a source transform under the list name (SETF LIMITER-LOCK), read from a string at
 * class load, using one transform object built in the static block. execute passes the name first
 * and the transform second to SET-SOURCE-TRANSFORM and returns its result.
 */
package org.jallelix.lisp;

// source transform for (setf limiter-lock)
public final class classes_tmp1UPNPHSI_90 
    extends CompiledPrimitive {
    static final LispObject SETF_LIMITER_LOCK_TRANSFORM;
    static final LispObject SETF_LIMITER_LOCK;
    static final Symbol SET_SOURCE_TRANSFORM;
    
    public classes_tmp1UPNPHSI_90() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    public final LispObject execute() {
        return ((LispObject)SET_SOURCE_TRANSFORM)
        .execute(
            SETF_LIMITER_LOCK,
            SETF_LIMITER_LOCK_TRANSFORM);
    }
    
    static {
        SET_SOURCE_TRANSFORM =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", 
                "SYSTEM");
        SETF_LIMITER_LOCK =
            Lisp.readObjectFromString("(SETF LIMITER-LOCK)");
        SETF_LIMITER_LOCK_TRANSFORM =
            new classes_tmp1UPNPHSI_91();
    }
}
