/*
 * Answers whether its single argument is a Lisp string object, returning the Lisp true or false
 * object.
 */
package org.jallelix.lisp;

// ### string-node-p
// INTERNAL
public final class macs_tmpXKR57X1B_15 extends CompiledPrimitive {
    public macs_tmpXKR57X1B_15()
    {
        super(Lisp.internInPackage("STRING-NODE-P",
                                   "LISPBUILDER-REGEX"),
              Lisp.readObjectFromString("(NODE)"));
    }
    
    @Override
    public final LispObject execute(LispObject obj) {
        // Only the Java class of the argument decides the answer.
        return LispObject.getInstance(obj instanceof AbstractString);
    }
}
