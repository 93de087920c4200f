/*
 * NM-RESTORER (VERSION) passes the key, together with the value *NAMES* holds at the time of the
 * call, to NM-RESTORER1. The restorer it returns therefore acts on that table, even if *NAMES* is
 * later rebound.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_19 extends CompiledPrimitive {
    static final Symbol NM_RESTORER1;
    static final Symbol NAMES;
    
    @Override
    public final LispObject execute(LispObject context) {
        final LispThread currentThread = LispThread.currentThread();
        return currentThread.execute(names_tmp7NEC64S0_19.NM_RESTORER1, context, names_tmp7NEC64S0_19.NAMES.symbolValue(currentThread));
    }
    
    public names_tmp7NEC64S0_19() {
        super(Lisp.internInPackage("NM-RESTORER", "FCDB"), Lisp.readObjectFromString("(VERSION)"));
    }
    
    static {
        NM_RESTORER1 = Lisp.internInPackage("NM-RESTORER1", "FCDB");
        NAMES = Lisp.internInPackage("*NAMES*", "FCDB");
    }
}
