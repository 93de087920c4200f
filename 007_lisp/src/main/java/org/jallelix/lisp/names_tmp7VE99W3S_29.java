/*
 * Removes one version or an inclusive range of versions by calling NM-REM-VERSION1 for each one,
 * and is registered as NM-REM-VERSION.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_29 extends CompiledPrimitive {
    static final Symbol NM_REM_VERSION1 = Lisp.internInPackage("NM-REM-VERSION1", "FCDB");

    @Override
	public final LispObject execute(LispObject arg0) {
        final LispThread currentThread = LispThread.currentThread();
        if (!(arg0 instanceof Cons)) {
            return currentThread.execute(names_tmp7VE99W3S_29.NM_REM_VERSION1, arg0);
        }
        // A cons is treated as an inclusive range (FROM TO) of versions
        LispObject version = arg0.car();
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
        // Example: (3 5) calls NM-REM-VERSION1 with 3, 4 and 5, while (5 3) makes no call at all
        // and returns NIL; the upper bound is read again from cadr on each pass.
        for (; version.isLessThanOrEqualTo(arg0.cadr()); version = version.incr()) {
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            currentThread.execute(names_tmp7VE99W3S_29.NM_REM_VERSION1, version);
        }
        currentThread._values = null;
        return Lisp.NIL;
    }

    public names_tmp7VE99W3S_29() {
        super(Lisp.internInPackage("NM-REM-VERSION", "FCDB"), Lisp.readObjectFromString("(V)"));
    }
}
