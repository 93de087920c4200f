/*
 * Registers the jvm_class_file_199 transform for CONSTANT-NAME/TYPE-NAME-INDEX through
 * SET-SOURCE-TRANSFORM, so calls to that reader can be rewritten into direct reads of slot index
 * 2.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_198
    extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol CONSTANT_NAME_TYPE_NAME_INDEX =
        internInPackage("CONSTANT-NAME/TYPE-NAME-INDEX", "JVM");

    /**
     * Created once when this class loads, so every execute registers the same transform object.
     */
    static final LispObject TRANSFORM_FUNCTION =
        new jvm_class_file_199();

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              CONSTANT_NAME_TYPE_NAME_INDEX,
                              TRANSFORM_FUNCTION);
    }

    public jvm_class_file_198()
    {
        super(NIL, NIL);
    }
}
