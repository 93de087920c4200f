package org.jallelix.lisp;

// (SERIALIZE-ENTITIES1 PATH STREAM): calls the entry loop closure on PATH,
// closing over STREAM and a fresh (LIST NIL) cell.
public final class share_tmpVETHVAN1_19 extends CompiledPrimitive {

    final static LispObject SERIALIZE_LOOP;

    // ### serialize-entities1
    // (serialize-entities1 path stream)
    public share_tmpVETHVAN1_19() {
        super(Lisp.internInPackage("SERIALIZE-ENTITIES1", "FCFS"), Lisp.readObjectFromString("(PATH STREAM)"));
    }

    @Override
    public final LispObject execute(LispObject path, LispObject stream) {
        // Slot 0 is STREAM and slot 1 a cell starting as NIL. Both are fresh per call, so separate
        // serializations never share the cell.
        final ClosureBinding[] context = {new ClosureBinding(stream), new ClosureBinding(null)};
        final Cons cell = new Cons(Lisp.NIL);
        context[1] = new ClosureBinding(cell);
        final ClosureBinding[] context2 = new ClosureBinding[2];
        // The loop closure gets its own array holding the same two bindings.
        System.arraycopy(context, 0, context2, 0, 2);
        return Lisp.makeCompiledClosure(SERIALIZE_LOOP, context2).execute(path);
    }

    static {
        SERIALIZE_LOOP = new share_tmpVETHVAN1_20();
    }

}
