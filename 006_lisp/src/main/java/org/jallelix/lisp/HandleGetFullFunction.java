/*
 * Serves one request from a stream under the recursive lock held in FCFS::*DIR-LCK*. It reads a
 * length with READ-LEN, hands it with the stream to READ-PATH, looks the result up with FC-NAMEI,
 * and only on a hit passes path and stream to SERIALIZE-ENTITY. The lock is released on both the
 * normal and the throwing path. The values of the last call are carried past the release, so the
 * caller sees them rather than the release's values.
 */
package org.jallelix.lisp;

// ### handle-get-full
// Reads a path from the stream and, if it resolves, serializes the entity,
// all while holding the directory lock.
public final class HandleGetFullFunction extends CompiledPrimitive
{
    private static final Symbol SYM_DIR_LOCK = Lisp.internInPackage("*DIR-LCK*",
                                                                    "FCFS");
    private static final Symbol SYM_READ_PATH = Lisp.internInPackage("READ-PATH",
                                                                     "FCFS");
    private static final Symbol SYM_READ_LEN = Lisp.internInPackage("READ-LEN",
                                                                    "FCFS");
    private static final Symbol SYM_FC_NAMEI = Lisp.internInPackage("FC-NAMEI",
                                                                    "FCFS");
    private static final Symbol SYM_SERIALIZE_ENTITY =
        Lisp.internInPackage("SERIALIZE-ENTITY", "FCFS");
    private static final Symbol SYM_ACQUIRE_RECURSIVE_LOCK =
        Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
    private static final Symbol SYM_RELEASE_RECURSIVE_LOCK =
        Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");

    @Override
    public LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject result;
        LispObject tmp = thread.execute(SYM_ACQUIRE_RECURSIVE_LOCK,
                                        SYM_DIR_LOCK.symbolValue(thread));
        thread._values = null;
        result = tmp;
        // If acquiring the lock returns NIL, nothing is read from the stream and NIL is returned.
        if (result != NIL) {
            {
                thread._values = null;
                final SpecialBindingsMark mark = thread.markSpecialBindings();
                LispObject[] _values;
                try {
                    Symbol sym1 = SYM_READ_PATH;
                    // READ-LEN must run before READ-PATH because its result is READ-PATH's first
                    // argument.
                    LispObject len = thread.execute(SYM_READ_LEN, arg);
                    thread._values = null;
                    LispObject path = thread.execute(sym1, len, arg);
                    thread._values = null;
                    tmp = thread.execute(SYM_FC_NAMEI, path);
                    thread._values = null;
                    // A NIL from FC-NAMEI skips serialization, and NIL is returned.
                    if (tmp != NIL) {
                        result = thread.execute(SYM_SERIALIZE_ENTITY, path, arg);
                    } else
                        result = NIL;
                    _values = thread._values;
                } catch (Throwable error) {
                    // Saves the pending values before releasing, because the release call would
                    // otherwise leave its own values on the thread. Special bindings are reset to
                    // the mark first, and then the error is rethrown unchanged.
                    LispObject[] values = thread._values;
                    thread.resetSpecialBindings(mark);
                    thread.execute(SYM_RELEASE_RECURSIVE_LOCK, SYM_DIR_LOCK.symbolValue(thread));
                    thread._values = values;
                    throw error;
                }
                thread.execute(SYM_RELEASE_RECURSIVE_LOCK, SYM_DIR_LOCK.symbolValue(thread));
                thread._values = _values;
            }
        } else
            return NIL;
        return result;
    }

    public HandleGetFullFunction()
    {
        super(Lisp.internInPackage("HANDLE-GET-FULL",
                                   "FCFS"), Lisp.readObjectFromString("(STREAM)"));
    }
}
