package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class SetfControlTransferringNodeCompilandInstaller extends CompiledPrimitive {
    public SetfControlTransferringNodeCompilandInstaller() {
        super(NIL, NIL);
    }
    static final Symbol setSourceTransformOperator = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Keyed by the list (SETF CONTROL-TRANSFERRING-NODE-COMPILAND), so this rewrites stores only.
     */
    static final LispObject setfSpec = readObjectFromString("(SETF CONTROL-TRANSFERRING-NODE-COMPILAND)");
    static final LispObject transformFunction = new ControlTransferringNodeCompilandSetfTransform();

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(setSourceTransformOperator, setfSpec, transformFunction);
    }

}
