/*
 * Installs variable-environment as a function that reads slot 12 of a variable-info structure.
 * execute first asks make-structure-reader for a reader built from the slot index and the
 * structure name. It then passes the name and that reader to %set-symbol-function and returns the
 * result. The reader has to exist before the second call because it is that call's argument.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_222 extends CompiledPrimitive {



    public jvm_222() {
        super(NIL, NIL);
    }

    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol VARIABLE_ENVIRONMENT_SYMBOL = 
        internInPackage("VARIABLE-ENVIRONMENT", "JVM");

    static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * Slot number given to make-structure-reader; it is the same slot that the
     * variable-environment source transform in jvm_224 reads and the setter in jvm_226 writes.
     */
    static final LispInteger STRUCTURE_INDEX = Fixnum.constants[12];

    static final Symbol VARIABLE_INFO_SYMBOL =
        internInPackage("VARIABLE-INFO", "JVM");


    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol procedure = SET_SYMBOL_FUNCTION_SYMBOL;
        final Symbol name = VARIABLE_ENVIRONMENT_SYMBOL;
        final LispObject structure_reader =
            thread.execute(MAKE_STRUCTURE_READER_SYMBOL,
                           STRUCTURE_INDEX,
                           VARIABLE_INFO_SYMBOL);
        // Clears _values between the two calls so that values noted while building the reader do
        // not carry into the installing call's result.
        thread._values = null;
        return thread.execute(procedure, name, structure_reader);
    }
    // Defines variable-environment as the reader of slot 12 of variable-info.

}
