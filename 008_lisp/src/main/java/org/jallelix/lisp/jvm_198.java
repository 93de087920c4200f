/*
 * Registers an instance of jvm_199 as the source transform for JVM::VARIABLE-SPECIAL-P through
 * SYSTEM::SET-SOURCE-TRANSFORM, and returns whatever that call returns.
 */
package org.jallelix.lisp;

public final class jvm_198 extends CompiledPrimitive
{
    static final Symbol VARIABLE_SPECIAL_P_SYMBOL =
        Lisp.internInPackage("VARIABLE-SPECIAL-P", "JVM");
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Created once when the class loads, so every execute registers the same transform object.
     */
    static final LispObject TRANSFORM =
        new jvm_199();

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return
            thread.execute(SET_SOURCE_TRANSFORM_SYMBOL,
                           VARIABLE_SPECIAL_P_SYMBOL,
                           TRANSFORM);
    }
    public jvm_198() {
        super(Lisp.NIL,
              Lisp.NIL);
    }
}
