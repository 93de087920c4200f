/*
 * Registers the setf expansion for REFERENCED-OBJ-OBJ. When called, it passes the name (SETF
 * REFERENCED-OBJ-OBJ) and an instance of the names_tmp7NEC64S0_12 rewriter to
 * SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_11 extends CompiledPrimitive {
    static final LispObject SETF_TRANSFORM_FN;
    static final LispObject SETF_NAME;
    static final Symbol SET_SOURCE_TRANSFORM;
    
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(names_tmp7NEC64S0_11.SET_SOURCE_TRANSFORM, names_tmp7NEC64S0_11.SETF_NAME, names_tmp7NEC64S0_11.SETF_TRANSFORM_FN);
    }
    
    public names_tmp7NEC64S0_11() {
        // The function has no name and takes no parameters. It runs for its single registration
        // call.
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        SETF_NAME = Lisp.readObjectFromString("(SETF REFERENCED-OBJ-OBJ)");
        // A single rewriter instance is created when the class loads. Every call to execute
        // registers that same object.
        SETF_TRANSFORM_FN = new names_tmp7NEC64S0_12();
    }
}
