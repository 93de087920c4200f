/*
 * Compiler macro that turns a call to ALIVEP into a call to %%%%.KERNEL.ALIVEP with the same
 * arguments.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_156 extends CompiledPrimitive {
    static final Symbol alivepImplSymbol;
    
    public final LispObject execute(final LispObject form, final LispObject env) {
        // Example: (ALIVEP k) becomes (%%%%.KERNEL.ALIVEP k). The argument list is reused as the
        // tail rather than copied, and env is not read.
        final LispObject subforms = form.cdr();
        return new Cons(classes_tmp1UPNPHSI_156.alivepImplSymbol, subforms);
    }
    
    public classes_tmp1UPNPHSI_156() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#100? #101?)"));
    }
    
    static {
        alivepImplSymbol = Lisp.internInPackage("%%%%.KERNEL.ALIVEP", "LPARALLEL.KERNEL");
    }
}
