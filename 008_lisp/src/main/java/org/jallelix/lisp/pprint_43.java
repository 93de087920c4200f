/*
 * When executed, registers a pprint_44 instance with SET-SOURCE-TRANSFORM under the setf function
 * name (SETF BUFFER) and returns that call's result.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF BUFFER).
public final class pprint_43 extends CompiledPrimitive {
    /**
     * XP names SET-SOURCE-TRANSFORM, not a structure.
     */
    static final Symbol XP = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_XP_STRUCTURE = Lisp.readObjectFromString("(SETF BUFFER)");

    static final LispObject XP_STRUCTURE_WRITER_TRANSFORM =
        new pprint_44();

    public pprint_43() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(XP, SETF_XP_STRUCTURE, XP_STRUCTURE_WRITER_TRANSFORM);
    }
}
