/*
 * Takes ARGS and NEXT-EMFUN and returns NIL for any values of them.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_21 extends CompiledPrimitive
{
    public streams_tmpP8KO5GUV_21() {
        super(NIL, readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }

    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        return NIL;
    }
}
