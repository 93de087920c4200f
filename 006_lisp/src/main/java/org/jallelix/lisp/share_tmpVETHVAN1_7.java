/*
 * Finishes a receive by linking each element of the descriptor's second item under the directory
 * in its first item, named by the element's zero-based position. The name is PRINC-TO-STRING of a
 * counter that starts at 0 and rises by one per element, joined to the directory with APPEND1.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_7 extends CompiledPrimitive {
    static final Symbol SYM21070 = ((Symbol) Symbol.PRINC_TO_STRING);

    static final Symbol SYM21071 = ((Symbol) Lisp.internInPackage("LINK", "FCFS"));

    static final Symbol SYM21072 = ((Symbol) Lisp.internInPackage("APPEND1", "FCFS"));

    static final LispInteger INT21073 = ((LispInteger) Fixnum.ZERO);

    @Override
    public final LispObject execute(LispObject descriptor) {
        final LispThread thread = LispThread.currentThread();
        LispObject index = share_tmpVETHVAN1_7.INT21073;
        // Example: a second item of (h1 h2) links h1 to (APPEND1 dir "0") and h2 to (APPEND1 dir
        // "1").
        for (LispObject rest = descriptor.cadr(); rest != Lisp.NIL; rest = rest.cdr(), index = index.incr()) {
            final Symbol sym_LINK = share_tmpVETHVAN1_7.SYM21071;
            final LispObject entity = rest.car();
            final Symbol sym_APPEND1 = share_tmpVETHVAN1_7.SYM21072;
            final LispObject destDir = descriptor.car();
            final LispObject name = thread.execute(share_tmpVETHVAN1_7.SYM21070, index);
            thread._values = null;
            final LispObject target = thread.execute(sym_APPEND1, destDir, name);
            thread._values = null;
            thread.execute(sym_LINK, entity, target);
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        thread._values = null;
        // Always returns NIL; the links are the only result.
        return Lisp.NIL;
    }

    public share_tmpVETHVAN1_7() {
        super(Lisp.internInPackage("FINISH-DESERIALIZATION", "FCFS"), Lisp.readObjectFromString("(DESCRIPTOR)"));
    }
}
