/*
 * Compiler macro that turns a call to USE-CALLER-P into a call to %%%%.KERNEL.USE-CALLER-P with
 * the same arguments.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_153 extends CompiledPrimitive {
    static final Symbol useCallerPImplSymbol;
    
    public final LispObject execute(final LispObject form, final LispObject env) {
        // Example: (USE-CALLER-P k) becomes (%%%%.KERNEL.USE-CALLER-P k). The argument list is
        // reused as the tail rather than copied, and env is not read.
        final LispObject subforms = form.cdr();
        return new Cons(classes_tmp1UPNPHSI_153.useCallerPImplSymbol, subforms);
    }
    
    public classes_tmp1UPNPHSI_153() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#98? #99?)"));
    }
    
    static {
        useCallerPImplSymbol = Lisp.internInPackage("%%%%.KERNEL.USE-CALLER-P", "LPARALLEL.KERNEL");
    }
}
