/*
 * Registers a single jvm_401 instance as the source transform for the setf function (SETF
 * TAGBODY-NON-LOCAL-GO-P), so its calls compile to a direct write of TAGBODY-NODE slot 4.
 */
package org.jallelix.lisp;

public final class jvm_400 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF TAGBODY-NON-LOCAL-GO-P)");
    static final LispObject SETF_NON_LOCAL_GO_P_TRANSFORM = new jvm_401();

    public jvm_400()
    {
        super(Lisp.NIL,
                Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute( SET_SOURCE_TRANSFORM_SYMBOL, SETF_NAME, SETF_NON_LOCAL_GO_P_TRANSFORM);
    }
}
