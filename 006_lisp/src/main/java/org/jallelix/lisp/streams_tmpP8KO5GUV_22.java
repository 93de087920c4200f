/*
 * Takes one STREAM argument and returns NIL for any stream, doing nothing else.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_22 extends CompiledPrimitive
{
    public streams_tmpP8KO5GUV_22() {
        super(NIL, readObjectFromString("(STREAM)"));
    }

    public final LispObject execute(LispObject stream) {
        return NIL;
    }
}
