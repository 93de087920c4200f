package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ControlTransferringNodeCompilandReaderTransformInstaller extends CompiledPrimitive {
    public ControlTransferringNodeCompilandReaderTransformInstaller() {
        super(NIL, NIL);
    }
    static final Symbol setSourceTransformOperator = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol controlTransferringNodeCompilandSymbol = internInPackage("CONTROL-TRANSFERRING-NODE-COMPILAND", "JVM");
    /**
     * Created once when the class loads. Every execute call registers this same instance for
     * CONTROL-TRANSFERRING-NODE-COMPILAND.
     */
    static final LispObject transformFunction = new ControlTransferringNodeCompilandReaderTransform();

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(setSourceTransformOperator, controlTransferringNodeCompilandSymbol, transformFunction);
    }
}
