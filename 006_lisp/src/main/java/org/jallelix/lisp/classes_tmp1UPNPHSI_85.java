/*
 * Registers a source transform under the list name (SETF LIMITER-ACCEPT-TASK-P), read from a
 * string once at class load. The name is paired with a transform object that turns setf calls into
 * STRUCTURE-SET on slot 0. execute returns whatever SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

// source transform for (setf limiter-accept-task-p)
public final class classes_tmp1UPNPHSI_85 
    extends CompiledPrimitive {
    static final LispObject SETF_LIMITER_ACCEPT_TASK_P;
    static final LispObject SETF_ACCEPT_TASK_P_TRANSFORM;
    static final Symbol SET_SOURCE_TRANSFORM;
    
    public classes_tmp1UPNPHSI_85() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    public final LispObject execute() {
        return ((LispObject)SET_SOURCE_TRANSFORM)
        .execute(
            SETF_LIMITER_ACCEPT_TASK_P,
            SETF_ACCEPT_TASK_P_TRANSFORM);
    }
    
    static {
        SET_SOURCE_TRANSFORM =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", 
                "SYSTEM");
        SETF_LIMITER_ACCEPT_TASK_P = 
            Lisp.readObjectFromString("(SETF LIMITER-ACCEPT-TASK-P)");
        SETF_ACCEPT_TASK_P_TRANSFORM =
            new classes_tmp1UPNPHSI_86();
    }
}
