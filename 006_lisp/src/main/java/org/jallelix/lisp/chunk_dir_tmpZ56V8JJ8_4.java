/*
 * Defines MAKE-DIRECTORY in package FCFS. It takes one argument, FSDIR, passes it unchanged to
 * SYSTEM::MKDIR on the current thread, and returns whatever that call returns.
 */
package org.jallelix.lisp;

// ### make-directory
public final class chunk_dir_tmpZ56V8JJ8_4 extends CompiledPrimitive
{
    // Symbol: system::mkdir
    static final Symbol MKDIR = Lisp.internInPackage("MKDIR", "SYSTEM");

    @Override
    public final LispObject execute(LispObject arg) {
        return LispThread.currentThread().execute(MKDIR, arg);
    }

    public chunk_dir_tmpZ56V8JJ8_4()
    {
        super(Lisp.internInPackage("MAKE-DIRECTORY", "FCFS"),
            Lisp.readObjectFromString("(FSDIR)"));
    }
}
