/*
 * Method function that returns NIL whatever its arguments are; NEXT-EMFUN is ignored.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_11 extends CompiledPrimitive {
    public append_tmpM1MVOBEJ_11() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }

    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        // only requires ARGS to be a list
        args.cdr();
        return Lisp.NIL;
    }
}
