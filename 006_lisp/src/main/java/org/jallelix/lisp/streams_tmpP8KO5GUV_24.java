/*
 * Takes NEWVAL and STREAM and returns NIL without touching either argument.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_24 extends CompiledPrimitive
{
    public streams_tmpP8KO5GUV_24() {
        super(NIL, readObjectFromString("(NEWVAL STREAM)"));
    }

    public final LispObject execute(LispObject newval, LispObject stream) {
        return NIL;
    }
}
