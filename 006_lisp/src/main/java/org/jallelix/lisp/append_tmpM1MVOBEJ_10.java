/*
 * Anonymous one-argument function that ignores stream S and always returns NIL.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_10 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_10() {
        super(Lisp.NIL, Lisp.readObjectFromString("(S)"));
    }

    @Override
    public final LispObject execute(LispObject stream) {
        return Lisp.NIL;
    }
}
