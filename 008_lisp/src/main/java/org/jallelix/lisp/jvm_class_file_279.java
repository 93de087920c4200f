/*
 * Registers the object built from jvm_class_file_280 with SET-SOURCE-TRANSFORM as the source
 * transform for CLASS-FILE-ATTRIBUTES.
 */
package org.jallelix.lisp;

public final class jvm_class_file_279 extends CompiledPrimitive
{

    // ### define-source-transform
    static final Symbol CLASS_FILE_ATTRIBUTES =
         internInPackage("CLASS-FILE-ATTRIBUTES", "JVM");
    /**
     * Created once when the class is initialised; every execute passes this same instance.
     */
    static final LispObject READER_TRANSFORM =
         new jvm_class_file_280();
    static final Symbol SET_SOURCE_TRANSFORM =
         internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, CLASS_FILE_ATTRIBUTES,
                              READER_TRANSFORM);
    }

    public jvm_class_file_279()
    {
        super(NIL, NIL);
    }

}
