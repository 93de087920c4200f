/*
 * Registers a source transform for JVM::ABCL-CLASS-FILE-METHODS by calling
 * SYSTEM::SET-SOURCE-TRANSFORM with that symbol and an AbclClassFileMethodsTransform, and returns
 * whatever the registration call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class AbclClassFileMethodsTransformInstaller extends CompiledPrimitive {
    public AbclClassFileMethodsTransformInstaller() {
        super(NIL, NIL);
    }
    static final Symbol setSourceTransformOperator = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol abclClassFileMethodsSymbol = internInPackage("ABCL-CLASS-FILE-METHODS", "JVM");
    /**
     * Created once when the class is initialised, so every execute() call registers this same
     * function object.
     */
    static final LispObject transformFunction = new AbclClassFileMethodsTransform();

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(setSourceTransformOperator, abclClassFileMethodsSymbol, transformFunction);
    }
}
