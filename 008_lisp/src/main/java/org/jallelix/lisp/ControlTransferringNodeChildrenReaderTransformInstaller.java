/*
 * Registers ControlTransferringNodeChildrenReaderTransform as the source transform of
 * JVM::CONTROL-TRANSFERRING-NODE-CHILDREN through SYSTEM::SET-SOURCE-TRANSFORM, so calls to that
 * reader can be rewritten into STRUCTURE-REF forms. The transform object is built once at class
 * initialisation and is shared by every execute() call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ControlTransferringNodeChildrenReaderTransformInstaller extends CompiledPrimitive {
    public ControlTransferringNodeChildrenReaderTransformInstaller() {
        super(NIL, NIL);
    }
    static final Symbol setSourceTransformOperator = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol controlTransferringNodeChildrenSymbol = internInPackage("CONTROL-TRANSFERRING-NODE-CHILDREN", "JVM");
    static final LispObject transformFunction = new ControlTransferringNodeChildrenReaderTransform();

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(setSourceTransformOperator, controlTransferringNodeChildrenSymbol, transformFunction);
    }
}
