/*
 * The byte array shares storage with the chunk's slot-2 data, so process-leaves1 sees the chunk's
 * bytes at that offset and no bytes are copied. *POINTER-BYTES* is read on every call, so the
 * window width follows the current dynamic binding.
 */
package org.jallelix.lisp;

/**
 * Lisp analogue to {@code (defun process-leaves (f chunk offset height))}:
 * calls {@code process-leaves1} with the same arguments plus an adjustable
 * {@code (unsigned-byte 8)} array of {@code *pointer-bytes*} elements,
 * displaced into the chunk's data at {@code offset}.
 */
public final class io_tmpXQEEJCLT_59 extends CompiledPrimitive {

    // "PROCESS-LEAVES1"
    static final Symbol PROCESS_LEAVES1 =
            Lisp.internInPackage("PROCESS-LEAVES1", "FCFS");

    @Override
    public final LispObject execute(final LispObject f, final LispObject chunk,
                                    final LispObject offset, final LispObject height) {

        final LispThread thread= LispThread.currentThread();
        // A displaced array must fit inside its target, so offset plus pointer_bytes must not
        // exceed the length of the data vector, or MAKE-ARRAY signals an error. With 32 pointer
        // bytes and offset 64, the window covers data indices 64 through 95.
        final LispObject pointer_bytes = POINTER_BYTES.symbolValue(thread);
        // The type check makes a non-chunk argument fail with a type error before slot 2 is read.
        thread.execute(REQUIRE_TYPE, chunk, CHUNK);
        // MAKE-ARRAY receives the dimension first and then keyword/value pairs.
        return thread.execute(PROCESS_LEAVES1, f, chunk, offset, height,
                thread.execute(MAKE_ARRAY, new LispObject[] {
                        pointer_bytes,
                        ELEMENT_TYPE,
                        UNSIGNED_BYTE_8_TYPE,
                        ADJUSTABLE, Lisp.T, DISPLACED_TO,
                        chunk.getSlotValue_2(),
                        DISPLACED_INDEX_OFFSET, offset}));
    }

    public io_tmpXQEEJCLT_59() {
        super(Lisp.internInPackage("PROCESS-LEAVES", "FCFS"),
                Lisp.readObjectFromString("(F CHUNK OFFSET HEIGHT)"));
    }

    /**
     * These statics are declared after the methods, but class initialization finishes before
     * execute can run, so they are never seen unset.
     */
    static final Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;
    static final Symbol POINTER_BYTES =
            Lisp.internInPackage("*POINTER-BYTES*", "FCFS");

    static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;

    static final LispObject UNSIGNED_BYTE_8_TYPE =
            Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");

    static final Symbol ADJUSTABLE = Keyword.ADJUSTABLE;
    static final Symbol DISPLACED_TO =
            Lisp.internKeyword("DISPLACED-TO");
    static final Symbol REQUIRE_TYPE =
            Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CHUNK =
            Lisp.internInPackage("CHUNK", "FCFS");

    static final Symbol DISPLACED_INDEX_OFFSET =
            Lisp.internKeyword("DISPLACED-INDEX-OFFSET");
}
