/*
 * Defines JVM::VAR-REF-P as a one-argument predicate that returns the object's own typep result
 * against the type VAR-REF.
 */
package org.jallelix.lisp;

// ### var-ref-p object => generalized-boolean
public final class jvm_267 extends CompiledPrimitive
{
    private static final Symbol VAR_REF =
        Lisp.internInPackage("VAR-REF", "JVM");

    public jvm_267()
    {
        super( Lisp.internInPackage("VAR-REF-P", "JVM"),
               Lisp.readObjectFromString("(SYSTEM::OBJECT)") );
    }

    public LispObject execute(LispObject object)
    {
        return object.typep(VAR_REF);
    }
}
