/*
 * Builds the on-disk pathname for a chunk from its hash. CHUNK-PATH-NAME-H turns the hash into a
 * hex string, gets a relative subdirectory for that hex from CHUNK-SUBDIR-PATHNAME, and anchors it
 * under the current value of *VOLUME-DIR*. The hex itself becomes the file name, and no type is
 * set.
 */
package org.jallelix.lisp;

// ### chunk-path-name-h
public final class chunk_dir_tmpZ56V8JJ8_5 extends CompiledPrimitive
{
    // Symbol: byte-array-to-hex-string
    static final Symbol BYTE_ARRAY_TO_HEX_STRING =
        Lisp.internInPackage("BYTE-ARRAY-TO-HEX-STRING", "FCFS");
    // Symbol: merge-pathnames
    static final Symbol MERGE_PATHNAMES = Symbol.MERGE_PATHNAMES;
    // Symbol: make-pathname
    static final Symbol MAKE_PATHNAME = Symbol.MAKE_PATHNAME;
    // Symbol: :name
    static final Symbol NAME = Keyword.NAME;
    // Symbol: chunk-subdir-pathname
    static final Symbol CHUNK_SUBDIR_PATHNAME =
        Lisp.internInPackage("CHUNK-SUBDIR-PATHNAME", "FCFS");
    // Symbol: *volume-dir*
    static final Symbol VOLUME_DIR = Lisp.internInPackage("*VOLUME-DIR*", "FCFS");

    @Override
    public final LispObject execute(LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        LispObject hex = thread.execute(BYTE_ARRAY_TO_HEX_STRING,
            hash);
        // Clears the multiple values left by the hex conversion, so the caller sees only those of
        // the final MERGE-PATHNAMES call.
        thread._values = null;
        // The inner merge resolves the subdirectory against *VOLUME-DIR* first, and the outer
        // merge then adds the name. The result is the volume dir, then the subdir path, then the
        // hex as the file name.
        return thread.execute(MERGE_PATHNAMES,
            thread.execute(MAKE_PATHNAME,
                NAME, hex),
            thread.execute(MERGE_PATHNAMES,
                thread.execute(CHUNK_SUBDIR_PATHNAME,
                    hex),
                VOLUME_DIR.symbolValue(thread))
        );
    }

    // ### chunk-path-name-h
    // chunk-path-name-h hash => pathname
    public chunk_dir_tmpZ56V8JJ8_5()
    {
        super(Lisp.internInPackage("CHUNK-PATH-NAME-H", "FCFS"),
            Lisp.readObjectFromString("(HASH)"));
    }
}
