/*
 * Compiler macro that turns a call to SCHEDULER into a call to %%%%.KERNEL.SCHEDULER with the same
 * arguments.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_147 extends CompiledPrimitive {
    static final Symbol schedulerImplSymbol;
    
    /**
     * Example: (SCHEDULER k) becomes (%%%%.KERNEL.SCHEDULER k). The argument list is reused as the
     * tail rather than copied, and env is not read.
     */
    public final LispObject execute(final LispObject form, final LispObject env) {
        final LispObject subforms = form.cdr();
        return new Cons(classes_tmp1UPNPHSI_147.schedulerImplSymbol, subforms);
    }
    
    public classes_tmp1UPNPHSI_147() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#94? #95?)"));
    }
    
    static {
        schedulerImplSymbol = Lisp.internInPackage("%%%%.KERNEL.SCHEDULER", "LPARALLEL.KERNEL");
    }
}
