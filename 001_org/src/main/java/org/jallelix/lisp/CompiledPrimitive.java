package org.jallelix.lisp;

/** A compiled function: the class overrides the execute method for its argument count. */
public abstract class CompiledPrimitive extends Primitive {
    public CompiledPrimitive(LispObject name, LispObject lambdaList) {
        super(name, lambdaList);
    }

    public LispObject argCountError() {
        // Returns the result of error, so an execute override can return it directly.
        return error("PROGRAM-ERROR", "Wrong number of arguments for " + printObject() + ".");
    }
}
