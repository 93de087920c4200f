/*
 * When executed, registers a pprint_39 instance through SET-SOURCE-TRANSFORM as the transform for
 * the setf function name (SETF BLOCK-STACK-PTR), returning that call's result.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF BLOCK-STACK-PTR).
public final class pprint_38 extends CompiledPrimitive {
    static final Symbol XP = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Read from text because a setf function name is a two-element list, not a symbol.
     */
    static final LispObject SETF_XP_STRUCTURE = Lisp.readObjectFromString("(SETF BLOCK-STACK-PTR)");

    static final LispObject XP_STRUCTURE_WRITER_TRANSFORM =
        new pprint_39();

    public pprint_38() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(XP, SETF_XP_STRUCTURE, XP_STRUCTURE_WRITER_TRANSFORM);
    }
}
