/*
 * Installs a slot reader as the global function of CONSTANT-NAME/TYPE-DESCRIPTOR-INDEX. execute
 * obtains a reader of slot index 3 of the CONSTANT-NAME/TYPE type from MAKE-STRUCTURE-READER, then
 * binds it with %SET-SYMBOL-FUNCTION and returns what that call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_202
    extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol CONSTANT_NAME_TYPE_DESCRIPTOR_INDEX =
        internInPackage("CONSTANT-NAME/TYPE-DESCRIPTOR-INDEX",
                                       "JVM");
    static final Symbol MAKE_STRUCTURE_READER =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * Slot index 3, one past the name index slot 2 used by jvm_class_file_197.
     */
    static final LispInteger THREE = Fixnum.constants[3];
    static final Symbol CONSTANT_NAME_TYPE =
        internInPackage("CONSTANT-NAME/TYPE", "JVM");

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                           THREE,
                                           CONSTANT_NAME_TYPE);
        // Discards multiple values from the reader construction before installing the reader.
        thread._values = null;
        return (thread.execute(SET_SYMBOL_FUNCTION,
                               CONSTANT_NAME_TYPE_DESCRIPTOR_INDEX,
                               reader));
    }

    public jvm_class_file_202()
    {
        super(NIL, NIL);
    }
}
