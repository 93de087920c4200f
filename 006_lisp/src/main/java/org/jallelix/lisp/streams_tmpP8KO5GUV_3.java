/*
 * Defines the class FUNDAMENTAL-OUTPUT-STREAM of TRIVIAL-GRAY-STREAMS through the MOP when called
 * with no arguments. execute first canonicalizes a fixed superclass list. It then builds an empty
 * slot list with LIST and passes both to ENSURE-CLASS as the :DIRECT-SUPERCLASSES and
 * :DIRECT-SLOTS keyword arguments, returning ENSURE-CLASS's result.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_3 extends CompiledPrimitive
{
    static final Symbol ENSURE_CLASS_FN =
        internInPackage("ENSURE-CLASS", "MOP");

    private static final Symbol ENSURE_CLASS = ENSURE_CLASS_FN;

    private static final Symbol FUNDAMENTAL_OUTPUT_STREAM =
        internInPackage("FUNDAMENTAL-OUTPUT-STREAM", "TRIVIAL-GRAY-STREAMS");

    private static final Symbol DIRECT_SUPERCLASSES = Keyword.DIRECT_SUPERCLASSES;

    private static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES =
        internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");

    /**
     * Read once when the class loads. Holds the raw superclass names that
     * CANONICALIZE-DIRECT-SUPERCLASSES turns into the :DIRECT-SUPERCLASSES value.
     */
    private static final LispObject FUNDAMENTAL_STREAM_SUPERCLASSES =
        readObjectFromString("(FUNDAMENTAL-STREAM GRAY-STREAMS:FUNDAMENTAL-OUTPUT-STREAM)");
    private static final Symbol DIRECT_SLOTS = internKeyword("DIRECT-SLOTS");
    private static final Symbol LIST = Symbol.LIST;

    public streams_tmpP8KO5GUV_3() {
        super(NIL, NIL);
    }

    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject superclasses =
            thread.execute(CANONICALIZE_DIRECT_SUPERCLASSES, FUNDAMENTAL_STREAM_SUPERCLASSES);
        LispObject slots = thread.execute(LIST);
        // Resets the thread's multiple values so that values left by the two calls above are not
        // returned along with ENSURE-CLASS's result.
        thread._values = null;
        return thread.execute(ENSURE_CLASS,
                              FUNDAMENTAL_OUTPUT_STREAM,
                              DIRECT_SUPERCLASSES,
                              superclasses,
                              DIRECT_SLOTS,
                              slots);
    }
}
