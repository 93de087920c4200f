/*
 * Creates a new JVM::VAR-REF structure through SYSTEM::MAKE-STRUCTURE, with the given variable
 * followed by two NIL values as its slot values.
 */
package org.jallelix.lisp;

// ### make-var-ref variable => var-ref
public final class jvm_266 extends CompiledPrimitive
{
    private static final Symbol MAKE_STRUCTURE =
        Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
    private static final Symbol VAR_REF =
        Lisp.internInPackage("VAR-REF", "JVM");

    public jvm_266()
    {
        super(Lisp.internInPackage("MAKE-VAR-REF", "JVM"),
              Lisp.readObjectFromString("(VARIABLE)"));
    }

    public LispObject execute(LispObject variable)
    {
        // The variable lands in slot 0, the slot that VAR-REF-VARIABLE reads.
        return LispThread.currentThread().execute
            (MAKE_STRUCTURE, VAR_REF, variable, Lisp.NIL, Lisp.NIL);
    }
}
