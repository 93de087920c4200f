/*
 * ANCHOR-DIR walks up from a directory pathname toward the root, recursing on itself. At each
 * level it passes the parent directory, with the same host and device, to OS-SYNC-DIR, and the
 * value that call returns becomes the next argument. It returns the pathname it was first given.
 */
package org.jallelix.lisp;

// ### anchor-dir
public final class chunk_robust_tmpPYPYTRCI_6 extends CompiledPrimitive
{
    static final Symbol PATHNAME_DIRECTORY = Symbol.PATHNAME_DIRECTORY;
    static final Symbol OS_SYNC_DIR = Lisp.internInPackage("OS-SYNC-DIR", "FCFS");
    static final Symbol MAKE_PATHNAME = Symbol.MAKE_PATHNAME;
    static final Symbol HOST_KEY = Keyword.HOST;
    static final Symbol PATHNAME_HOST = Symbol.PATHNAME_HOST;
    static final Symbol DEVICE_KEY = Keyword.DEVICE;
    static final Symbol PATHNAME_DEVICE = Symbol.PATHNAME_DEVICE;
    static final Symbol DIRECTORY_KEY = Keyword.DIRECTORY;
    static final Symbol BUTLAST = Symbol.BUTLAST;

    // ### anchor-dir
    public chunk_robust_tmpPYPYTRCI_6()
    {
        super(Lisp.internInPackage("ANCHOR-DIR", "FCFS"),
            Lisp.readObjectFromString("(TRUEDIR)"));
    }

    @Override
    public final LispObject execute(LispObject truename) {
        final LispThread thread = LispThread.currentThread();
        LispObject dirs;
        // Recursion stops once the directory list has a single element. For (:absolute "a" "b"),
        // it syncs (:absolute "a") and then (:absolute). The directory passed in is not synced
        // itself, only its ancestors.
        if ((dirs = thread.execute(PATHNAME_DIRECTORY, truename)).cdr() != NIL) {
            // Sync the parent directory, then recurse upwards.
            thread.execute(this,
                thread.execute(OS_SYNC_DIR,
                    thread.execute(MAKE_PATHNAME,
                        HOST_KEY,
                        thread.execute(PATHNAME_HOST,
                            truename),
                        DEVICE_KEY,
                        thread.execute(PATHNAME_DEVICE,
                            truename),
                        DIRECTORY_KEY,
                        thread.execute(BUTLAST,
                            thread.execute(PATHNAME_DIRECTORY,
                                truename)))));
        }
        // Each level returns its own argument, so the outermost call returns the original
        // truename, not the top directory.
        return truename;
    }
}
