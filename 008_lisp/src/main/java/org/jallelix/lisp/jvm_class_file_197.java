/*
 * Installs a slot reader as the global function of CONSTANT-NAME/TYPE-NAME-INDEX. execute asks
 * MAKE-STRUCTURE-READER for a reader of slot index 2 of the CONSTANT-NAME/TYPE type, stores it
 * with %SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_197
    extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol CONSTANT_NAME_TYPE_NAME_INDEX =
        internInPackage("CONSTANT-NAME/TYPE-NAME-INDEX", "JVM");
    static final Symbol MAKE_STRUCTURE_READER =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol CONSTANT_NAME_TYPE =
        internInPackage("CONSTANT-NAME/TYPE", "JVM");

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                           TWO,
                                           CONSTANT_NAME_TYPE);
        // Clears the multiple-value state left by building the reader before the next call.
        thread._values = null;
        return (thread.execute(SET_SYMBOL_FUNCTION,
                               CONSTANT_NAME_TYPE_NAME_INDEX,
                               reader));
    }

    public jvm_class_file_197()
    {
        super(NIL, NIL);
    }
}
