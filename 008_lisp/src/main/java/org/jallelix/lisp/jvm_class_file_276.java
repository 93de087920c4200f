/*
 * Registers the jvm_class_file_277 expander as the source transform for (SETF CLASS-FILE-METHODS),
 * so a setf of the methods slot compiles to a direct structure store.
 */
package org.jallelix.lisp;

public final class jvm_class_file_276 extends CompiledPrimitive
{
    // ### define-source-transform
    static final LispObject SETF_NAME =
        readObjectFromString("(SETF CLASS-FILE-METHODS)");
    /**
     * Built once at class initialisation; the same instance goes to SET_SOURCE_TRANSFORM on each
     * execute.
     */
    static final LispObject WRITER_TRANSFORM =
        new jvm_class_file_277();

    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /* (define-source-transform (setf class-file-methods) (value class-file)
     *  `(system::structure-set (the class-file ,class-file)
     *                          6 ,value)))
     *                   ^ // position of methods in class-file struct
     */
    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME,
                              WRITER_TRANSFORM);
    }

    public jvm_class_file_276()
    {
        super(NIL, NIL);
    }
}
