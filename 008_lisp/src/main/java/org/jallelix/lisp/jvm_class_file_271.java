/*
 * Registers the jvm_class_file_272 expander as the source transform for the setter name (SETF
 * CLASS-FILE-FIELDS), so a setf of the fields slot compiles to a direct structure store.
 */
package org.jallelix.lisp;

public final class jvm_class_file_271 extends CompiledPrimitive
{
    // ### define-source-transform
    static final LispObject SETF_NAME =
        readObjectFromString("(SETF CLASS-FILE-FIELDS)");
    /**
     * Built once at class initialisation; SET_SOURCE_TRANSFORM receives this same instance on each
     * execute.
     */
    static final LispObject WRITER_TRANSFORM =
        new jvm_class_file_272();

    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /* (define-source-transform (setf class-file-fields) (value class-file)
     *  `(system::structure-set (the class-file ,class-file)
     *                          5 ,value)))
     *                   ^ // position of fields in class-file struct
     */
    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME,
                              WRITER_TRANSFORM);
    }

    public jvm_class_file_271()
    {
        super(NIL, NIL);
    }
}
