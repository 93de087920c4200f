/*
 * Defines TAGBODY-NEEDS-ENVIRONMENT-RESTORATION as a function at run time. execute first calls
 * SYSTEM::MAKE-STRUCTURE-READER with index 3 and type TAGBODY-NODE. It then passes the name and
 * that reader to SYSTEM::%SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_392 extends CompiledPrimitive {

    // ### %set-symbol-function
    static final Symbol SET_SYMBOL_FUNCTION =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    // ### make-structure-reader
    static final Symbol MAKE_STRUCTURE_READER =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    // ### tagbody-needs-environment-restoration tagbody-node
    static final Symbol TAGBODY_NEEDS_ENVIRONMENT_RESTORATION  =
            internInPackage("TAGBODY-NEEDS-ENVIRONMENT-RESTORATION", "JVM");

    static final LispInteger THREE = Fixnum.THREE;
    public jvm_392() {
        super(NIL, NIL);
    }
    static final Symbol TAGBODY_NODE = internInPackage("TAGBODY-NODE", "JVM");

    // Installs a reader for slot 3 of TAGBODY-NODE as the function TAGBODY-NEEDS-ENVIRONMENT-RESTORATION.
    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol set_symbol_function = SET_SYMBOL_FUNCTION;
        final Symbol tagbody_needs_environment_restoration = TAGBODY_NEEDS_ENVIRONMENT_RESTORATION;
        // Index 3 is also the index the matching source transform in jvm_394 writes into its
        // STRUCTURE-REF form, so both read the same slot.
        final LispObject make_reader = thread.execute(MAKE_STRUCTURE_READER, THREE, TAGBODY_NODE);
        // Clears _values between the two calls.
        thread._values = null;
        return thread.execute(set_symbol_function, tagbody_needs_environment_restoration, make_reader);
    }

}
