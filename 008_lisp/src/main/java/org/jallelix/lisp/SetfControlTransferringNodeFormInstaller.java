/*
 * Registers ControlTransferringNodeFormSetfTransform through SYSTEM::SET-SOURCE-TRANSFORM under
 * the setf name (SETF CONTROL-TRANSFERRING-NODE-FORM), so setter calls can be rewritten into
 * STRUCTURE-SET on slot 0. execute() returns the registration call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class SetfControlTransferringNodeFormInstaller extends CompiledPrimitive {
    public SetfControlTransferringNodeFormInstaller() {
        super(NIL, NIL);
    }
    static final Symbol setSourceTransformOperator = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject setfFormSpec = readObjectFromString("(SETF CONTROL-TRANSFERRING-NODE-FORM)");
    static final LispObject transformFunction = new ControlTransferringNodeFormSetfTransform();

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(setSourceTransformOperator, setfFormSpec, transformFunction);
    }
}
