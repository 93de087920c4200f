/*
 * Turns a hex digest string into a relative directory pathname. The last *FS-LEVELS* two-character
 * slices of the string become successive directory names. This is the CHUNK-SUBDIR-PATHNAME used
 * when building a chunk's path from its hash.
 */
package org.jallelix.lisp;

// ### chunk-subdir-pathname
public final class chunk_dir_tmpZ56V8JJ8_6 extends CompiledPrimitive
{
    static final Symbol SUBSEQ = Symbol.SUBSEQ;
    static final Symbol FS_LEVELS = Lisp.internInPackage("*FS-LEVELS*", "FCFS");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol RELATIVE = Keyword.RELATIVE;
    static final Symbol DIRECTORY = Keyword.DIRECTORY;

    static final Symbol MAKE_PATHNAME = Symbol.MAKE_PATHNAME;

    @Override
    public final LispObject execute(LispObject hex) {
        final LispThread thread = LispThread.currentThread();
        // The last *FS-LEVELS* pairs of hex digits become relative directory components.
        LispObject dirs = NIL;
        // The start index is the length minus 2 * *FS-LEVELS*. For example, a 40-character hex
        // ending in "abcd" with *FS-LEVELS* at 2 starts at 36, giving the slices "ab" (36 to 38)
        // and "cd" (38 to 40).
        LispObject start = thread.execute(LENGTH, hex)
            .subtract(FS_LEVELS.symbolValue(thread).multiplyBy(2));
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
        // The loop steps by 2 and tests for equality with the length, so it ends exactly at the
        // end of the string after *FS-LEVELS* slices.
        for (; !start.isEqualTo(((Fixnum) thread.execute(LENGTH, hex)).value); start = start.add(2)) {
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            // Each slice is pushed onto the front, so the list builds up reversed; nreverse below
            // restores the original order.
            dirs = new Cons(thread.execute(SUBSEQ, hex, start, start.add(2)), dirs);
        }
        thread._values = null;
        // For the example above, the result is a pathname with :directory (:relative "ab" "cd").
        return thread.execute(MAKE_PATHNAME,
            DIRECTORY,
            new Cons(RELATIVE, dirs.nreverse()));
    }

    // ### chunk-subdir-pathname
    // chunk-subdir-pathname digest-hex => pathname
    public chunk_dir_tmpZ56V8JJ8_6()
    {
        super(Lisp.internInPackage("CHUNK-SUBDIR-PATHNAME", "FCFS"),
            Lisp.readObjectFromString("(HEX)"));
    }
}
