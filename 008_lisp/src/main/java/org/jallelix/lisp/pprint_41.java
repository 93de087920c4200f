/*
 * When executed, passes a single pprint_42 instance, created when the class is initialized, to
 * SET-SOURCE-TRANSFORM as the transform for BUFFER, and returns that call's result.
 */
package org.jallelix.lisp;

// Registers the source transform for BUFFER.
public final class pprint_41 extends CompiledPrimitive {
    static final Symbol XP = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("BUFFER", "XP");

    static final LispObject XP_STRUCTURE_READER_TRANSFORM =
        new pprint_42();

    public pprint_41() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(XP, XP_STRUCTURE, XP_STRUCTURE_READER_TRANSFORM);
    }
}
