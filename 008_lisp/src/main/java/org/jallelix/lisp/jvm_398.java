/*
 * Registers a single jvm_399 instance as the source transform for TAGBODY-NON-LOCAL-GO-P, so calls
 * can compile to a direct slot read. Running `execute` again registers that same object again.
 */
package org.jallelix.lisp;

public final class jvm_398 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol TAGBODY_NON_LOCAL_GO_P_SYMBOL = Lisp.internInPackage("TAGBODY-NON-LOCAL-GO-P", "JVM");
    static final LispObject NON_LOCAL_GO_P_TRANSFORM = new jvm_399();

    public jvm_398()
    {
        super(Lisp.NIL,
                Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute( SET_SOURCE_TRANSFORM_SYMBOL, TAGBODY_NON_LOCAL_GO_P_SYMBOL, NON_LOCAL_GO_P_TRANSFORM);
    }
}
