/*
 * Defines TAGBODY-COMPILAND as a function at run time. execute gets a reader for index 2 of type
 * TAGBODY-NODE from SYSTEM::MAKE-STRUCTURE-READER, installs it under that name with
 * SYSTEM::%SET-SYMBOL-FUNCTION, and returns the result of that call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_387 extends CompiledPrimitive {

	
    // ### %set-symbol-function
	static final Symbol SET_SYMBOL_FUNCTION =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    // ### make-structure-reader
	static final Symbol MAKE_STRUCTURE_READER =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    // ### tagbody-compiland tagbody-node
    static final Symbol TAGBODY_COMPILAND  =
            internInPackage("TAGBODY-COMPILAND", "JVM");

    static final LispInteger TWO = Fixnum.TWO;

    static final Symbol TAGBODY_NODE = internInPackage("TAGBODY-NODE", "JVM");
    public jvm_387() {
        super(NIL, NIL);
    }


    // Installs a reader for slot 2 of TAGBODY-NODE as the function TAGBODY-COMPILAND.
    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol set_symbol_function = SET_SYMBOL_FUNCTION;
        final Symbol tagbody_compiland = TAGBODY_COMPILAND;
        // The reader must exist before it can be installed, so this call comes first. Index 2 is
        // also the index the TAGBODY-COMPILAND transforms put into their rewritten forms.
        final LispObject make_reader = thread.execute(MAKE_STRUCTURE_READER, TWO, TAGBODY_NODE);
        thread._values = null;
        return thread.execute(set_symbol_function, tagbody_compiland, make_reader);
    }

}
