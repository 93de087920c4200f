package org.jallelix.lisp;

// (DEFUN SERIALIZE-ENTITY (PATH STREAM)
// (WRITE-ENTITY-COUNT PATH STREAM)
// (SERIALIZE-ENTITIES1 PATH STREAM))
public final class share_tmpVETHVAN1_17 extends CompiledPrimitive {

    final static Symbol WRITE_ENTITY_COUNT
            = Lisp.internInPackage("WRITE-ENTITY-COUNT", "FCFS");

    final static Symbol SERIALIZE_ENTITIES1
            = Lisp.internInPackage("SERIALIZE-ENTITIES1", "FCFS");

    // ### serialize-entity
    // (serialize-entity path stream)
    public share_tmpVETHVAN1_17() {
        super(Lisp.internInPackage("SERIALIZE-ENTITY", "FCFS"), Lisp.readObjectFromString("(PATH STREAM)"));
    }

    @Override
    public final LispObject execute(LispObject path, LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        // (WRITE-ENTITY-COUNT PATH STREAM)
        thread.execute(WRITE_ENTITY_COUNT, path, stream);
        thread._values = null;
        // The result is whatever SERIALIZE-ENTITIES1 returns.
        return
                // (SERIALIZE-ENTITIES1 PATH STREAM)
                thread.execute(SERIALIZE_ENTITIES1, path, stream);
    }

}
