/*
 * Registers an instance of jvm_204 as the source transform for JVM::VARIABLE-REGISTER through
 * SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_203 extends CompiledPrimitive
{
    static final Symbol VARIABLE_REGISTER_SYMBOL =
        Lisp.internInPackage("VARIABLE-REGISTER", "JVM");
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Created once at class load, so repeated execute calls register the same object.
     */
    static final LispObject TRANSFORM =
        new jvm_204();

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return
            thread.execute(SET_SOURCE_TRANSFORM_SYMBOL,
                           VARIABLE_REGISTER_SYMBOL,
                           TRANSFORM);
    }
    public jvm_203() {
        super(Lisp.NIL,
              Lisp.NIL);
    }
}
