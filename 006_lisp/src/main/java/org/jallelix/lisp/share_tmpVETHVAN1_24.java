/*
 * Receives a single entity. It reads from STREAM through DESERIALIZE-ENTITIES1 and, when something
 * comes back, links it under DEST-DIR at the name "0". That is the same name
 * FINISH-DESERIALIZATION gives the element at index 0, since PRINC-TO-STRING of 0 is "0".
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_24 extends CompiledPrimitive {
    static final Symbol SYM21172 = ((Symbol) Lisp.internInPackage("DESERIALIZE-ENTITIES1", "FCFS"));

    static final Symbol SYM21175 = ((Symbol) Lisp.internInPackage("LINK", "FCFS"));

    static final Symbol SYM21176 = ((Symbol) Lisp.internInPackage("APPEND1", "FCFS"));

    static final AbstractString STR21177 = ((AbstractString) new SimpleString("0"));

    @Override
    public final LispObject execute(LispObject destDir, LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        final LispObject entity = thread.execute(share_tmpVETHVAN1_24.SYM21172, stream);
        thread._values = null;
        // A NIL read result skips the link, and NIL is returned as is.
        if (entity != Lisp.NIL) {
            final Symbol sym_LINK = share_tmpVETHVAN1_24.SYM21175;
            final Symbol sym_APPEND1 = share_tmpVETHVAN1_24.SYM21176;
            final LispObject sym_ZERO_STRING = share_tmpVETHVAN1_24.STR21177;
            final LispObject target = thread.execute(sym_APPEND1, destDir, sym_ZERO_STRING);
            thread._values = null;
            return thread.execute(sym_LINK, entity, target);
        }
        return Lisp.NIL;
    }

    public share_tmpVETHVAN1_24() {
        super(Lisp.internInPackage("DESERIALIZE-ENTITY", "FCFS"), Lisp.readObjectFromString("(DEST-DIR STREAM)"));
    }
}
