/*
 * Registers an instance of jvm_206 as the source transform for the SETF function name (SETF
 * VARIABLE-REGISTER) through SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_205 extends CompiledPrimitive
{
    static final LispObject SETF_VARIABLE_REGISTER =
        Lisp.readObjectFromString("(SETF VARIABLE-REGISTER)");
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Built once when the class loads, so each execute hands over the same transform instance.
     */
    static final LispObject TRANSFORM =
        new jvm_206();

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return
            thread.execute(SET_SOURCE_TRANSFORM_SYMBOL,
                           SETF_VARIABLE_REGISTER,
                           TRANSFORM);
    }
    public jvm_205() {
        super(Lisp.NIL,
              Lisp.NIL);
    }
}
