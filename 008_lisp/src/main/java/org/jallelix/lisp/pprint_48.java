/*
 * When executed, passes a pprint_49 instance to SET-SOURCE-TRANSFORM as the transform for the setf
 * function name (SETF CHARPOS) and returns that call's result.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF CHARPOS).
public final class pprint_48 extends CompiledPrimitive {
    static final Symbol XP = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * A list read from text, since (SETF CHARPOS) is not a symbol.
     */
    static final LispObject SETF_XP_STRUCTURE = Lisp.readObjectFromString("(SETF CHARPOS)");

    static final LispObject XP_STRUCTURE_WRITER_TRANSFORM =
        new pprint_49();

    public pprint_48() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(XP, SETF_XP_STRUCTURE, XP_STRUCTURE_WRITER_TRANSFORM);
    }
}
