/*
 * Defines the class GRAY-STREAMS FUNDAMENTAL-BINARY-STREAM, with FUNDAMENTAL-STREAM as its only
 * direct superclass and no direct slots. execute first turns the quoted superclass list into the
 * form ENSURE-CLASS expects by calling MOP CANONICALIZE-DIRECT-SUPERCLASSES. It then builds an
 * empty slot list by calling LIST with no arguments. Both go to MOP ENSURE-CLASS as keyword
 * arguments, and its result is returned. Every symbol and the list are prepared once, at class
 * initialisation.
 */
package org.jallelix.lisp;

// "(ENSURE-CLASS 'abcl-gray-streams:fundamental-binary-stream
// :direct-superclasses
// (mop:canonicalize-direct-superclasses
// '(fundamental-stream))
// :direct-slots (list))"
public final class gray_streams_32 extends CompiledPrimitive {
    static final Symbol FUNDAMENTAL_BINARY_STREAM = Lisp.internInPackage("FUNDAMENTAL-BINARY-STREAM", "GRAY-STREAMS");

    /**
     * Raw superclass names, which are canonicalized again on every call to execute rather than
     * handed to ENSURE-CLASS as they are.
     */
    static final LispObject DIRECT_SUPERCLASSES_LIST
            = Lisp.readObjectFromString("(FUNDAMENTAL-STREAM)");

    static final Symbol DIRECT_SUPERCLASSES_KEY
            = Keyword.DIRECT_SUPERCLASSES;

    static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES
            = Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");

    static final Symbol DIRECT_SLOTS_KEY
            = Lisp.internKeyword("DIRECT-SLOTS");

    static final Symbol LIST_FUNCTION
            = Symbol.LIST;

    static final Symbol ENSURE_CLASS
            = Lisp.internInPackage("ENSURE-CLASS", "MOP");

    public gray_streams_32() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject superclasses =
                thread.execute
                (CANONICALIZE_DIRECT_SUPERCLASSES,
                        DIRECT_SUPERCLASSES_LIST);
        // LIST called with no arguments yields NIL, the empty list of direct slots.
        final LispObject slots = thread.execute(LIST_FUNCTION);
        // Clears the values left over from the two earlier calls before the final call.
        thread._values = null;
        return thread
                .execute
                (ENSURE_CLASS,
                        FUNDAMENTAL_BINARY_STREAM,
                        DIRECT_SUPERCLASSES_KEY,
                        superclasses,
                        DIRECT_SLOTS_KEY,
                        slots);
    }
}
