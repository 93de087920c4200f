/*
 * Defines the class GRAY-STREAMS FUNDAMENTAL-CHARACTER-INPUT-STREAM with two direct superclasses,
 * FUNDAMENTAL-INPUT-STREAM and FUNDAMENTAL-CHARACTER-STREAM, and no direct slots. execute
 * canonicalizes the superclass list through MOP CANONICALIZE-DIRECT-SUPERCLASSES and makes the
 * empty slot list with LIST. It passes both to MOP ENSURE-CLASS and returns its result.
 */
package org.jallelix.lisp;

// "(ENSURE-CLASS 'abcl-gray-streams:fundamental-character-input-stream
// :direct-superclasses
// (mop:canonicalize-direct-superclasses
// '(fundamental-input-stream
// abcl-gray-streams:fundamental-character-stream))
// :direct-slots (list))"
public final class gray_streams_35 extends CompiledPrimitive {

    /**
     * Holds the name of the class being defined, not the ENSURE-CLASS function; it becomes
     * ENSURE-CLASS's first argument.
     */
    static final Symbol ENSURE_CLASS_CHAR_INPUT =
            Lisp.internInPackage("FUNDAMENTAL-CHARACTER-INPUT-STREAM", "GRAY-STREAMS");

    /**
     * The order of the two names is kept in the canonicalized list and so sets the order of the
     * direct superclasses.
     */
    static final LispObject INPUT_SUPERCLASSES_LIST
            = Lisp.readObjectFromString
            ("(FUNDAMENTAL-INPUT-STREAM FUNDAMENTAL-CHARACTER-STREAM)");

    static final Symbol DIRECT_SUPERCLASSES_KEY
            = Keyword.DIRECT_SUPERCLASSES;

    static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES
            = Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");

    static final Symbol DIRECT_SLOTS_KEY
            = Lisp.internKeyword("DIRECT-SLOTS");

    static final Symbol LIST_FUNCTION = Symbol.LIST;

    static final Symbol ENSURE_CLASS
            = Lisp.internInPackage("ENSURE-CLASS", "MOP");

    public gray_streams_35() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject superclasses =
                thread.execute(CANONICALIZE_DIRECT_SUPERCLASSES,
                        INPUT_SUPERCLASSES_LIST);
        // With no arguments LIST returns NIL, so the class gets no direct slots.
        final LispObject slots = thread.execute(LIST_FUNCTION);
        // Clears the values set by the earlier calls before ENSURE-CLASS runs.
        thread._values = null;
        return thread
                .execute(ENSURE_CLASS,
                        ENSURE_CLASS_CHAR_INPUT,
                        DIRECT_SUPERCLASSES_KEY,
                        superclasses,
                        DIRECT_SLOTS_KEY,
                        slots);
    }
}
