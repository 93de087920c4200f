/*
 * Registers the jvm_class_file_270 expander with SET-SOURCE-TRANSFORM for CLASS-FILE-FIELDS, so
 * calls to it can be rewritten into direct slot reads.
 */
package org.jallelix.lisp;

public final class jvm_class_file_269 extends CompiledPrimitive
{

    // ### define-source-transform
    static final Symbol CLASS_FILE_FIELDS =
         internInPackage("CLASS-FILE-FIELDS", "JVM");
    /**
     * Created once at class initialisation and passed, as the same instance, on every execute.
     */
    static final LispObject READER_TRANSFORM =
         new jvm_class_file_270();
    static final Symbol SET_SOURCE_TRANSFORM =
         internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, CLASS_FILE_FIELDS,
                              READER_TRANSFORM);
    }

    public jvm_class_file_269()
    {
        super(NIL, NIL);
    }

}
