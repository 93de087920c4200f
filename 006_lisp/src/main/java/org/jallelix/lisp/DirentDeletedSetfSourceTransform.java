/*
 * Registers DirentDeletedSetfExpander under the list key (SETF DIRENT-DELETED) via
 * SET-SOURCE-TRANSFORM, so compiled setf calls of that accessor become direct STRUCTURE-SET
 * writes. The key is read from text once, and the expander instance is created once and reused.
 */
package org.jallelix.lisp;

public final class DirentDeletedSetfSourceTransform extends CompiledPrimitive
{
    static final LispObject EXPANDER;
    static final LispObject SETF_DIRENT_DELETED;
    
    static {
        SETF_DIRENT_DELETED = Lisp.readObjectFromString("(SETF DIRENT-DELETED)");
        EXPANDER = new DirentDeletedSetfExpander();
    }
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    public LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        return currentThread.execute(DirentDeletedSetfSourceTransform.SET_SOURCE_TRANSFORM, DirentDeletedSetfSourceTransform.SETF_DIRENT_DELETED, DirentDeletedSetfSourceTransform.EXPANDER);
    }

    public DirentDeletedSetfSourceTransform() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
