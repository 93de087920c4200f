/*
 * Writes one newline character to the given stream by calling WRITE-CHAR, and returns whatever
 * WRITE-CHAR returns.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_20 extends CompiledPrimitive
{
    private static final Symbol WRITE_CHAR = Symbol.WRITE_CHAR;
    /**
     * Built once when the class loads and reused on every call.
     */
    private static final LispCharacter NEWLINE = LispCharacter.getInstance('\n');

    public streams_tmpP8KO5GUV_20() {
        super(NIL, readObjectFromString("(STREAM)"));
    }

    public final LispObject execute(LispObject stream) {
        return LispThread.currentThread().execute(WRITE_CHAR, NEWLINE, stream);
    }
}
