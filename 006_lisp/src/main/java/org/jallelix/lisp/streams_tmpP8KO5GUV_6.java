/*
 * Defines the class FUNDAMENTAL-CHARACTER-INPUT-STREAM of TRIVIAL-GRAY-STREAMS through the MOP
 * when called with no arguments. execute canonicalizes a three-name superclass list. It then
 * builds an empty slot list with LIST and passes both to ENSURE-CLASS as the :DIRECT-SUPERCLASSES
 * and :DIRECT-SLOTS keyword arguments, returning ENSURE-CLASS's result.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_6 extends CompiledPrimitive
{
    static final Symbol ENSURE_CLASS_FN =
        internInPackage("ENSURE-CLASS", "MOP");

    private static final Symbol ENSURE_CLASS = ENSURE_CLASS_FN;

    private static final Symbol FUNDAMENTAL_CHARACTER_INPUT_STREAM =
        internInPackage("FUNDAMENTAL-CHARACTER-INPUT-STREAM", "TRIVIAL-GRAY-STREAMS");

    private static final Symbol DIRECT_SUPERCLASSES = Keyword.DIRECT_SUPERCLASSES;

    private static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES =
        internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");

    /**
     * Read once when the class loads. In CLOS, the order of direct superclasses sets their
     * precedence, so the input class ranks before the character class here.
     */
    private static final LispObject SUPERCLASSES_SPEC =
        readObjectFromString("(FUNDAMENTAL-INPUT-STREAM FUNDAMENTAL-CHARACTER-STREAM GRAY-STREAMS:FUNDAMENTAL-CHARACTER-INPUT-STREAM)");
    private static final Symbol DIRECT_SLOTS = internKeyword("DIRECT-SLOTS");
    private static final Symbol LIST = Symbol.LIST;

    public streams_tmpP8KO5GUV_6() {
        super(NIL, NIL);
    }

    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject superclasses =
            thread.execute(CANONICALIZE_DIRECT_SUPERCLASSES, SUPERCLASSES_SPEC);
        LispObject slots = thread.execute(LIST);
        // Resets the thread's multiple values so that values left by the two calls above are not
        // returned along with ENSURE-CLASS's result.
        thread._values = null;
        return thread.execute(ENSURE_CLASS,
                              FUNDAMENTAL_CHARACTER_INPUT_STREAM,
                              DIRECT_SUPERCLASSES,
                              superclasses,
                              DIRECT_SLOTS,
                              slots);
    }
}
