/*
 * Takes ARGS and NEXT-EMFUN, reads the cdr of ARGS, and returns NIL.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_23 extends CompiledPrimitive
{
    public streams_tmpP8KO5GUV_23() {
        super(NIL, readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }

    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        args.cdr();
        return NIL;
    }
}
