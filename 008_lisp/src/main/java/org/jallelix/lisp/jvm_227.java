/*
 * Installs variable-reads as a function that reads slot 13 of a variable-info structure. execute
 * builds the reader with make-structure-reader from the slot index and the structure name, then
 * passes the name and that reader to %set-symbol-function and returns its result. The reader must
 * be built first because it is the second call's argument.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_227 extends CompiledPrimitive {



    public jvm_227() {
        super(NIL, NIL);
    }

    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol VARIABLE_READS_SYMBOL = 
        internInPackage("VARIABLE-READS", "JVM");

    static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * Slot given to make-structure-reader; jvm_229 reads and jvm_231 writes this same slot number
     * in their expansions.
     */
    static final LispInteger STRUCTURE_INDEX = Fixnum.constants[13];

    static final Symbol VARIABLE_INFO_SYMBOL =
        internInPackage("VARIABLE-INFO", "JVM");


    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol procedure = SET_SYMBOL_FUNCTION_SYMBOL;
        final Symbol name = VARIABLE_READS_SYMBOL;
        final LispObject structure_reader =
            thread.execute(MAKE_STRUCTURE_READER_SYMBOL,
                           STRUCTURE_INDEX,
                           VARIABLE_INFO_SYMBOL);
        // Clears _values between building the reader and installing it, so values from the first
        // call do not carry into the result.
        thread._values = null;
        return thread.execute(procedure, name, structure_reader);
    }
    // Defines variable-reads as the reader of slot 13 of variable-info.

}
