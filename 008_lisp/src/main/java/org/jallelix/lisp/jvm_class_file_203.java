/*
 * Registers the jvm_class_file_204 transform for CONSTANT-NAME/TYPE-DESCRIPTOR-INDEX through
 * SET-SOURCE-TRANSFORM, so calls can become direct reads of slot index 3.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_203
    extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol CONSTANT_NAME_TYPE_DESCRIPTOR_INDEX =
        internInPackage("CONSTANT-NAME/TYPE-DESCRIPTOR-INDEX",
                                       "JVM");

    /**
     * A single instance created at class load is registered on every execute.
     */
    static final LispObject TRANSFORM_FUNCTION =
        new jvm_class_file_204();

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              CONSTANT_NAME_TYPE_DESCRIPTOR_INDEX,
                              TRANSFORM_FUNCTION);
    }

    public jvm_class_file_203()
    {
        super(NIL, NIL);
    }
}
