/*
 * Registers an instance of jvm_201 as the source transform for the SETF function name (SETF
 * VARIABLE-SPECIAL-P) through SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_200 extends CompiledPrimitive
{
    static final LispObject SETF_VARIABLE_SPECIAL_P =
        Lisp.readObjectFromString("(SETF VARIABLE-SPECIAL-P)");
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Built once when the class loads, so each execute registers the same transform instance.
     */
    static final LispObject TRANSFORM =
        new jvm_201();

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return
            thread.execute(SET_SOURCE_TRANSFORM_SYMBOL,
                           SETF_VARIABLE_SPECIAL_P,
                           TRANSFORM);
    }
    public jvm_200() {
        super(Lisp.NIL,
              Lisp.NIL);
    }
}
