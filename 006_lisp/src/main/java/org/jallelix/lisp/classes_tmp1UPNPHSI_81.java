/*
 * Defines LIMITER-P, which tests one object against the LIMITER type with typep and returns that
 * result: true for a LIMITER instance, NIL otherwise.
 */
package org.jallelix.lisp;

// ### limiter-p
public final class classes_tmp1UPNPHSI_81 extends CompiledPrimitive {
    final static Symbol LIMITER;
        
    public classes_tmp1UPNPHSI_81() {
        super(
            Lisp.internInPackage("LIMITER-P", "LPARALLEL.KERNEL"),
            Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
    
    public final LispObject execute(final LispObject arg1) {
        return arg1.typep(LIMITER);
    }
    
    static {
        LIMITER = Lisp.internInPackage("LIMITER", "LPARALLEL.KERNEL");
    }
}
