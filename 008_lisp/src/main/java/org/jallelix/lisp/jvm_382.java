/*
 * Defines TAGBODY-CHILDREN as a function at run time, in two steps on the current thread. First it
 * calls SYSTEM::MAKE-STRUCTURE-READER with the index 1 and the type symbol TAGBODY-NODE. Then it
 * passes the name and the returned reader to SYSTEM::%SET-SYMBOL-FUNCTION, and execute returns
 * that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_382 extends CompiledPrimitive {

    // ### make-structure-reader
    static final Symbol MAKE_STRUCTURE_READER =
            internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    public jvm_382() {
        super(NIL, NIL);
    }

    static final Symbol SET_SYMBOL_FUNCTION =
            internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    // ### tagbody-children tagbody-node
    static final Symbol TAGBODY_CHILDREN =
            internInPackage("TAGBODY-CHILDREN", "JVM");

    static final Symbol TAGBODY_NODE = internInPackage("TAGBODY-NODE", "JVM");
    static final LispInteger ONE = Fixnum.ONE;
    // Installs a reader for slot 1 of TAGBODY-NODE as the function TAGBODY-CHILDREN.
    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol set_symbol_function = SET_SYMBOL_FUNCTION;
        final Symbol tagbody_children = TAGBODY_CHILDREN;
        final LispObject make_reader = thread.execute(MAKE_STRUCTURE_READER, ONE, TAGBODY_NODE);
        // Clears _values after the first call and before the second call runs.
        thread._values = null;
        return thread.execute(set_symbol_function, tagbody_children, make_reader);
    }
}
