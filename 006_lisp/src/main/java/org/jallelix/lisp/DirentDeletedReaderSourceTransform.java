/*
 * Registers DirentDeletedReaderExpander as the source transform of DIRENT-DELETED through
 * SET-SOURCE-TRANSFORM, so compiled calls to that accessor become direct slot reads. The expander
 * is built once in the static initializer and shared by every call to execute.
 */
package org.jallelix.lisp;

public final class DirentDeletedReaderSourceTransform extends CompiledPrimitive
{
    static final LispObject EXPANDER;
    static final Symbol DIRENT_DELETED;
    
    static {
        DIRENT_DELETED = Lisp.internInPackage("DIRENT-DELETED", "FCFS");
        EXPANDER = new DirentDeletedReaderExpander();
    }
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    public LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        return currentThread.execute(DirentDeletedReaderSourceTransform.SET_SOURCE_TRANSFORM, DirentDeletedReaderSourceTransform.DIRENT_DELETED, DirentDeletedReaderSourceTransform.EXPANDER);
    }

    public DirentDeletedReaderSourceTransform() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
