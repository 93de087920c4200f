/*
 * Hooks DirentNamelenReaderExpander to the symbol DIRENT-NAMELEN through SET-SOURCE-TRANSFORM and
 * returns whatever that call returns. The static initializer interns the symbol and builds the
 * expander once, before execute can run, so every call registers the same expander instance.
 */
package org.jallelix.lisp;

public final class DirentNamelenReaderSourceTransform extends CompiledPrimitive
{
    static final LispObject EXPANDER;
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol DIRENT_NAMELEN;
    
    static {
        DIRENT_NAMELEN = Lisp.internInPackage("DIRENT-NAMELEN", "FCFS");
        EXPANDER = new DirentNamelenReaderExpander();
    }
    public LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject execute = currentThread.execute(DirentNamelenReaderSourceTransform.SET_SOURCE_TRANSFORM, DirentNamelenReaderSourceTransform.DIRENT_NAMELEN, DirentNamelenReaderSourceTransform.EXPANDER);
        return execute;
    }

    public DirentNamelenReaderSourceTransform() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
