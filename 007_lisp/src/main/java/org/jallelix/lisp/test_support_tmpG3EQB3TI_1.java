/*
 * An anonymous two-argument function that rewrites a form (NAME X . BODY) into (DEFUN X NIL .
 * BODY), which defines a zero-parameter function named by the form's second element. The second
 * argument is ignored.
 */
package org.jallelix.lisp;

public final class test_support_tmpG3EQB3TI_1 extends CompiledPrimitive {
    static final Symbol DEFUN_SYMBOL
    = Symbol.DEFUN;
        @Override
        public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
            final LispObject cadr = lispObject.cadr();
            final LispObject cddr = lispObject.cdr().cdr();
            return new Cons(DEFUN_SYMBOL, new Cons(cadr, new Cons(Lisp.NIL, cddr)));
        }
        
    public test_support_tmpG3EQB3TI_1() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
    }
}
