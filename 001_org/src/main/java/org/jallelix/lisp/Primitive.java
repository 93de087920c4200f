package org.jallelix.lisp;

/** A function with a name and a lambda list of required parameters. */
public abstract class Primitive extends Function {
    /**
     * Package-private, so only classes in this package can define primitives.
     */
    Primitive(LispObject name, LispObject lambdaList) {
        super(name, lambdaList);
    }
}
