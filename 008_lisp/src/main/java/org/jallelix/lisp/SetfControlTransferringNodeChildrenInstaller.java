/*
 * Registers ControlTransferringNodeChildrenSetfTransform as the source transform for the setf name
 * (SETF CONTROL-TRANSFERRING-NODE-CHILDREN). That lets two-argument setter calls be rewritten into
 * STRUCTURE-SET on slot 1. The name list and the transform are both built once at class
 * initialisation.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class SetfControlTransferringNodeChildrenInstaller extends CompiledPrimitive {
    public SetfControlTransferringNodeChildrenInstaller() {
        super(NIL, NIL);
    }
    static final Symbol setSourceTransformOperator = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject setfSpec = readObjectFromString("(SETF CONTROL-TRANSFERRING-NODE-CHILDREN)");
    static final LispObject transformFunction = new ControlTransferringNodeChildrenSetfTransform();

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.execute(setSourceTransformOperator, setfSpec, transformFunction);
    }
}
