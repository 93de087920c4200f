/*
 * Registers a jvm_class_file_206 instance as the source transform for the SETF function name (SETF
 * CONSTANT-NAME/TYPE-DESCRIPTOR-INDEX) through SET-SOURCE-TRANSFORM and returns that call's
 * result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_205
    extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Read as a list because a SETF function name is not a symbol.
     */
    static final LispObject SETF_CONSTANT_NAME_TYPE_DESCRIPTOR_INDEX =
        readObjectFromString("(SETF CONSTANT-NAME/TYPE-DESCRIPTOR-INDEX)");

    /**
     * Created once at class load, so repeated execute calls register the same object.
     */
    static final LispObject TRANSFORM_FUNCTION =
        new jvm_class_file_206();

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              SETF_CONSTANT_NAME_TYPE_DESCRIPTOR_INDEX,
                              TRANSFORM_FUNCTION);
    }

    public jvm_class_file_205()
    {
        super(NIL, NIL);
    }
}
