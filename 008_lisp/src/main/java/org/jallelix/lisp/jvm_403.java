/*
 * Registers a single jvm_404 instance as the source transform for TAGBODY-TAGS, so its calls can
 * compile to a direct read of TAGBODY-NODE slot 5.
 */
package org.jallelix.lisp;

public final class jvm_403 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol TAGBODY_TAGS_SYMBOL = Lisp.internInPackage("TAGBODY-TAGS", "JVM");
    static final LispObject TAGBODY_TAGS_TRANSFORM = new jvm_404();

    public jvm_403()
    {
        super(Lisp.NIL,
                Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute( SET_SOURCE_TRANSFORM_SYMBOL, TAGBODY_TAGS_SYMBOL, TAGBODY_TAGS_TRANSFORM);
    }
}
