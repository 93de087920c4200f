/*
 * Compiler macro that turns a call to WORKERS into a call to %%%%.KERNEL.WORKERS with the same
 * arguments.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_150 extends CompiledPrimitive {
    static final Symbol workersImplSymbol;
    
    /**
     * Example: (WORKERS k) becomes (%%%%.KERNEL.WORKERS k). The argument list is reused as the
     * tail rather than copied, and env is not read.
     */
    public final LispObject execute(final LispObject form, final LispObject env) {
        final LispObject subforms = form.cdr();
        return new Cons(classes_tmp1UPNPHSI_150.workersImplSymbol, subforms);
    }
    
    public classes_tmp1UPNPHSI_150() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#96? #97?)"));
    }
    
    static {
        workersImplSymbol = Lisp.internInPackage("%%%%.KERNEL.WORKERS", "LPARALLEL.KERNEL");
    }
}
