/*
 * Registers the jvm_class_file_275 expander with SET-SOURCE-TRANSFORM for CLASS-FILE-METHODS, so
 * calls to it can become direct slot reads.
 */
package org.jallelix.lisp;

public final class jvm_class_file_274 extends CompiledPrimitive
{

    // ### define-source-transform
    static final Symbol CLASS_FILE_METHODS =
         internInPackage("CLASS-FILE-METHODS", "JVM");
    /**
     * Instantiated once when the class loads, and shared by every execute.
     */
    static final LispObject READER_TRANSFORM =
         new jvm_class_file_275();
    static final Symbol SET_SOURCE_TRANSFORM =
         internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, CLASS_FILE_METHODS,
                              READER_TRANSFORM);
    }

    public jvm_class_file_274()
    {
        super(NIL, NIL);
    }

}
