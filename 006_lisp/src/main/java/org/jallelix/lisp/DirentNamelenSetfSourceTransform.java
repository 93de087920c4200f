/*
 * Registers DirentNamelenSetfExpander under the setf function name (SETF DIRENT-NAMELEN) with
 * SET-SOURCE-TRANSFORM. The name is a list read from text, not a symbol. Both the name and the
 * expander are set up once in the static initializer and shared by each call.
 */
package org.jallelix.lisp;

public final class DirentNamelenSetfSourceTransform extends CompiledPrimitive
{
    static final LispObject EXPANDER;
    static final LispObject SETF_DIRENT_NAMELEN;
    
    static {
        SETF_DIRENT_NAMELEN = Lisp.readObjectFromString("(SETF DIRENT-NAMELEN)");
        EXPANDER = new DirentNamelenSetfExpander();
    }
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    public LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        return currentThread.execute(DirentNamelenSetfSourceTransform.SET_SOURCE_TRANSFORM, DirentNamelenSetfSourceTransform.SETF_DIRENT_NAMELEN, DirentNamelenSetfSourceTransform.EXPANDER);
    }

    public DirentNamelenSetfSourceTransform() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
