/*
 * Defines the class FUNDAMENTAL-BINARY-INPUT-STREAM, whose direct superclasses are
 * FUNDAMENTAL-INPUT-STREAM and FUNDAMENTAL-BINARY-STREAM and which has no direct slots. It
 * canonicalizes the superclass list and passes it to MOP's ENSURE-CLASS, then returns that call's
 * result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_86 extends CompiledPrimitive
{
    static final Symbol ENSURE_CLASS =
        internInPackage("ENSURE-CLASS", "MOP");

    static final Symbol FUNDAMENTAL_BINARY_INPUT_STREAM =
        internInPackage("FUNDAMENTAL-BINARY-INPUT-STREAM", "GRAY-STREAMS");

    static final Symbol DIRECT_SUPERCLASSES = Keyword.DIRECT_SUPERCLASSES;

    static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES =
        internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");

    static final LispObject SUPERCLASSES_LIST =
        readObjectFromString("(FUNDAMENTAL-INPUT-STREAM FUNDAMENTAL-BINARY-STREAM)");

    static final Symbol DIRECT_SLOTS = internKeyword("DIRECT-SLOTS");

    static final Symbol LIST = Symbol.LIST;

    // (defclass fundamental-binary-input-stream (fundamental-input-stream fundamental-binary-stream))
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        // The quoted superclass names go through CANONICALIZE-DIRECT-SUPERCLASSES before they are
        // given as the :DIRECT-SUPERCLASSES value; their order is kept as written.
        LispObject superclasses = thread.execute(CANONICALIZE_DIRECT_SUPERCLASSES,
                                                 SUPERCLASSES_LIST);
        // LIST called with no arguments yields the empty list, so the class declares no slots of
        // its own.
        LispObject slots = thread.execute(LIST);
        thread.clearValues();
        return thread.execute(ENSURE_CLASS,
                              FUNDAMENTAL_BINARY_INPUT_STREAM,
                              DIRECT_SUPERCLASSES,
                              superclasses,
                              DIRECT_SLOTS,
                              slots);
    }

    public gray_streams_86()
    {
        super(NIL, NIL);
    }
}
