/*
 * Defines TRIVIAL-GRAY-STREAM-MIXIN through ENSURE-CLASS with no listed direct superclasses and no
 * direct slots. execute canonicalizes the empty list NIL, builds an empty slot list with LIST, and
 * passes both as keyword arguments, returning whatever ENSURE-CLASS returns.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_33 extends CompiledPrimitive
{
    static final Symbol ENSURE_CLASS_FN =
        internInPackage("ENSURE-CLASS", "MOP");

    private static final Symbol ENSURE_CLASS = ENSURE_CLASS_FN;

    private static final Symbol TRIVIAL_GRAY_STREAM_MIXIN =
        internInPackage("TRIVIAL-GRAY-STREAM-MIXIN", "TRIVIAL-GRAY-STREAMS");

    private static final Symbol DIRECT_SUPERCLASSES = Keyword.DIRECT_SUPERCLASSES;

    private static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES =
        internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");
    private static final Symbol DIRECT_SLOTS = internKeyword("DIRECT-SLOTS");
    private static final Symbol LIST = Symbol.LIST;

    public streams_tmpP8KO5GUV_33() {
        super(NIL, NIL);
    }

    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        // Passes NIL, the empty list, where the other class definers in this package pass a fixed
        // superclass list read from text.
        LispObject superclasses = thread.execute(CANONICALIZE_DIRECT_SUPERCLASSES, NIL);
        LispObject slots = thread.execute(LIST);
        // Resets the thread's multiple values so that values left by the two calls above are not
        // returned along with ENSURE-CLASS's result.
        thread._values = null;
        return thread.execute(ENSURE_CLASS,
                              TRIVIAL_GRAY_STREAM_MIXIN,
                              DIRECT_SUPERCLASSES,
                              superclasses,
                              DIRECT_SLOTS,
                              slots);
    }
}
