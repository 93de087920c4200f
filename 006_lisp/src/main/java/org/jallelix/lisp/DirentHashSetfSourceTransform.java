/*
 * Registers DirentHashSetfExpander for the function name (SETF DIRENT-HASH) through
 * SET-SOURCE-TRANSFORM, so the compiler can replace such setf calls with a slot-0 STRUCTURE-SET.
 * The name list and the expander are created once, in the static initializer.
 */
package org.jallelix.lisp;

public final class DirentHashSetfSourceTransform extends CompiledPrimitive
{
    static final LispObject EXPANDER;
    static final LispObject SETF_DIRENT_HASH;
    
    static {
        SETF_DIRENT_HASH = Lisp.readObjectFromString("(SETF DIRENT-HASH)");
        EXPANDER = new DirentHashSetfExpander();
    }
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    public LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        return currentThread.execute(DirentHashSetfSourceTransform.SET_SOURCE_TRANSFORM, DirentHashSetfSourceTransform.SETF_DIRENT_HASH, DirentHashSetfSourceTransform.EXPANDER);
    }

    public DirentHashSetfSourceTransform() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
