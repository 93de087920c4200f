/*
 * Saves a chunk to its storage path, but only if no file exists there yet. SAVE-CHUNK-REAL
 * resolves the path with CHUNK-PATH-NAME. When PROBE-FILE finds nothing, it writes the chunk bytes
 * to a sibling file whose name carries a -tmp suffix, then flushes, calls OS-SYNC and closes the
 * stream. It then renames that file to the final name and type and calls OS-SYNC-DIR on the
 * containing directory. Whether or not it wrote anything, it returns CHUNK-HASH2 of the chunk. The
 * -tmp name comes from the format function in chunk_robust_tmpPYPYTRCI_2.
 */
package org.jallelix.lisp;

// ### save-chunk-real
public final class chunk_robust_tmpPYPYTRCI_1 extends CompiledPrimitive
{
    // Symbol: chunk-path-name
    static final Symbol CHUNK_PATH_NAME =
        Lisp.internInPackage("CHUNK-PATH-NAME", "FCFS");
    // Symbol: probe-file
    static final Symbol PROBE_FILE = Symbol.PROBE_FILE;
    // Symbol: make-pathname
    static final Symbol MAKE_PATHNAME = Symbol.MAKE_PATHNAME;
    // Symbol: :name
    static final Symbol NAME_KEY = Keyword.NAME;
    // Symbol: format
    static final Symbol FORMAT = Symbol.FORMAT;
    // Format function writing its argument followed by "-tmp"
    static final LispObject TMP_NAME_FUNCTION = new chunk_robust_tmpPYPYTRCI_2();
    // Symbol: pathname-name
    static final Symbol PATHNAME_NAME = Symbol.PATHNAME_NAME;
    // Symbol: :defaults
    static final Symbol DEFAULTS_KEY = Keyword.DEFAULTS;
    // Symbol: open
    static final Symbol OPEN = Symbol.OPEN;
    // Symbol: :direction
    static final Symbol DIRECTION_KEY = Keyword.DIRECTION;
    // Symbol: :output
    static final Symbol OUTPUT_KEY = Keyword.OUTPUT;
    // Symbol: :element-type
    static final Symbol ELEMENT_TYPE_KEY = Keyword.ELEMENT_TYPE;
    // Object: (UNSIGNED-BYTE 8)
    static final LispObject ELEMENT_TYPE_VALUE =
        Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
    // Symbol: :if-exists
    static final Symbol IF_EXISTS_KEY = Keyword.IF_EXISTS;
    // Symbol: :supersede
    static final Symbol SUPERSEDE_KEY = Keyword.SUPERSEDE;
    // Symbol: :if-does-not-exist
    static final Symbol IF_DOES_NOT_EXIST_KEY = Keyword.IF_DOES_NOT_EXIST;
    // Symbol: :create
    static final Symbol CREATE_KEY = Keyword.CREATE;
    // Symbol: write-chunk-data
    static final Symbol WRITE_CHUNK_DATA =
        Lisp.internInPackage("WRITE-CHUNK-DATA", "FCFS");
    // Symbol: finish-output
    static final Symbol FINISH_OUTPUT = Symbol.FINISH_OUTPUT;
    // Symbol: os-sync
    static final Symbol OS_SYNC = Lisp.internInPackage("OS-SYNC", "FCFS");

    static final Symbol HOST_KEY = Keyword.HOST;
    static final Symbol PATHNAME_HOST = Symbol.PATHNAME_HOST;


    static final Symbol DEVICE_KEY = Keyword.DEVICE;
    static final Symbol CLOSE = Symbol.CLOSE;
    static final Symbol PATHNAME_DEVICE = Symbol.PATHNAME_DEVICE;
    // Symbol: :abort
    static final Symbol ABORT_KEY = Keyword.ABORT;
    // Symbol: rename-file
    static final Symbol RENAME_FILE = Symbol.RENAME_FILE;
    // Symbol: :type
    static final Symbol TYPE_KEY = Keyword.TYPE;
    // Symbol: pathname-type
    static final Symbol PATHNAME_TYPE = Symbol.PATHNAME_TYPE;
    // Symbol: os-sync-dir
    static final Symbol OS_SYNC_DIR = Lisp.internInPackage("OS-SYNC-DIR", "FCFS");
    static final Symbol DIRECTORY_KEY = Keyword.DIRECTORY;
    static final Symbol PATHNAME_DIRECTORY = Symbol.PATHNAME_DIRECTORY;
    static final Symbol CHUNK_HASH2 = 
        Lisp.internInPackage("CHUNK-HASH2", "FCFS");

    @Override
    public final LispObject execute(final LispObject chunk) {
        final LispThread thread = LispThread.currentThread();
        final LispObject pathname =
            thread.execute(CHUNK_PATH_NAME, chunk);
        thread._values = null;
        // An existing file at the final path counts as already saved. Nothing is rewritten, and
        // control goes straight to computing the hash.
        if (thread.execute(PROBE_FILE, pathname) == NIL) {
            // Through :defaults, the temp pathname copies directory, type and the rest from the
            // final pathname and changes only the name. For example, name abcd becomes abcd-tmp in
            // the same directory.
            final LispObject tmpPathname =
                thread.execute(MAKE_PATHNAME,
                    NAME_KEY,
                    thread.execute(FORMAT, NIL, TMP_NAME_FUNCTION,
                        thread.execute(PATHNAME_NAME, pathname)),
                    DEFAULTS_KEY, pathname);
            // Opens an 8-bit byte stream that supersedes any temp file left over from an earlier
            // attempt, or creates one.
            final LispObject stream = thread.execute(OPEN, tmpPathname,
                DIRECTION_KEY, OUTPUT_KEY,
                ELEMENT_TYPE_KEY, ELEMENT_TYPE_VALUE,
                IF_EXISTS_KEY, SUPERSEDE_KEY,
                IF_DOES_NOT_EXIST_KEY, CREATE_KEY);
            {
                // The stream is closed with :abort T unless the data was written and synced.
                LispObject closeAbort = T;
                thread._values = null;
                // The mark lets the catch block unwind any special bindings made during writing
                // before it closes the stream.
                final SpecialBindingsMark mark = thread.markSpecialBindings();
                LispObject[] values;
                try {
                    thread._values = null;
                    thread.execute(WRITE_CHUNK_DATA, chunk, stream);
                    thread.execute(FINISH_OUTPUT, stream);
                    thread._values = null;
                    thread.execute(OS_SYNC, stream);
                    // This is cleared only after OS-SYNC returns. If writing, flushing or syncing
                    // throws, the catch block closes the stream with :abort T.
                    closeAbort = NIL;
                    values = thread._values;
                } catch (Throwable t) {
                    // The current values are saved around the cleanup CLOSE, so that call cannot
                    // replace them before the throwable is rethrown.
                    LispObject[] savedValues = thread._values;
                    thread.resetSpecialBindings(mark);
                    if (stream != NIL) {
                        thread.execute(CLOSE, stream,
                            ABORT_KEY, closeAbort);
                    }
                    thread._values = savedValues;
                    throw t;
                }
                // On the normal path the stream is closed with :abort NIL, which keeps the written
                // temp file for the rename below.
                if (stream != NIL) {
                    thread.execute(CLOSE, stream,
                        ABORT_KEY, closeAbort);
                }
                thread._values = values;
            }
            // The new name carries only name and type. RENAME-FILE merges it against the temp
            // pathname, so the final file lands in the same directory as the temp file.
            thread.execute(RENAME_FILE, tmpPathname,
                thread.execute(MAKE_PATHNAME, NAME_KEY,
                    thread.execute(PATHNAME_NAME, pathname),
                    TYPE_KEY,
                    thread.execute(PATHNAME_TYPE, pathname)));
            thread._values = null;
            // Builds the containing directory from the host, device and directory of the final
            // path, leaving out name and type, and hands it to OS-SYNC-DIR after the rename.
            thread.execute(OS_SYNC_DIR,
                thread.execute(MAKE_PATHNAME,
                    HOST_KEY, thread.execute(PATHNAME_HOST, pathname),
                    DEVICE_KEY, thread.execute(PATHNAME_DEVICE, pathname),
                    DIRECTORY_KEY, thread.execute(PATHNAME_DIRECTORY, pathname)));
        }
        thread._values = null;
        // Reached on both paths, whether the chunk was just written or was already on disk.
        return thread.execute(CHUNK_HASH2, chunk);
    }

    // ### save-chunk-real
    public chunk_robust_tmpPYPYTRCI_1()
    {
        super(Lisp.internInPackage("SAVE-CHUNK-REAL", "FCFS"),
            Lisp.readObjectFromString("(CHUNK)"));
    }
}
