/*
 * Registers a jvm_136 expander under the list name (SETF COMPILAND-ARGUMENT-REGISTER) through
 * SET-SOURCE-TRANSFORM and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_135 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Made once at class initialization, along with the list name, and reused by every execute
     * call.
     */
    static final LispObject TRANSFORM =
            new jvm_136();
    static final LispObject SETF_COMPILAND_ARGUMENT_REGISTER =
        Lisp.readObjectFromString("(SETF COMPILAND-ARGUMENT-REGISTER)");

    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              SETF_COMPILAND_ARGUMENT_REGISTER,
                              TRANSFORM);
    }

    public jvm_135()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
