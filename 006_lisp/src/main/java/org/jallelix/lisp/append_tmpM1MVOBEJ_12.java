package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_12 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_12() {
        super(Lisp.NIL, Lisp.readObjectFromString("(NEWVAL S)"));
    }

    //setf function: the new value comes first,
    //the stream second
    @Override
    public final LispObject execute(LispObject newval, LispObject stream) {
        // Both arguments are ignored; the result is always NIL.
        return Lisp.NIL;
    }
}
