/*
 * Registers the jvm_class_file_201 transform for the SETF function name (SETF
 * CONSTANT-NAME/TYPE-NAME-INDEX) through SET-SOURCE-TRANSFORM, so writes of that accessor can
 * become direct slot stores.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_200
    extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Read as a list because a SETF function name is not a symbol.
     */
    static final LispObject SETF_CONSTANT_NAME_TYPE_NAME_INDEX =
        readObjectFromString("(SETF CONSTANT-NAME/TYPE-NAME-INDEX)");

    /**
     * Built once at class load and shared by every registration.
     */
    static final LispObject TRANSFORM_FUNCTION =
        new jvm_class_file_201();

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              SETF_CONSTANT_NAME_TYPE_NAME_INDEX,
                              TRANSFORM_FUNCTION);
    }

    public jvm_class_file_200()
    {
        super(NIL, NIL);
    }
}
