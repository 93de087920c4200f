package org.jallelix.lisp;

/**
 * Returns NIL for any two arguments. The cdr call still runs first, so first must accept cdr.
 */
public final class jvm_2 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject first, LispObject second) {
        // Only the cdr access on the first argument is kept; the result is always NIL.
        first.cdr();
        return Lisp.NIL;
    }
    public jvm_2() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#0? #1?)"));
    }
}
