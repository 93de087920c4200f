/*
 * When executed, registers a pprint_47 instance, built once when the class is initialized, through
 * SET-SOURCE-TRANSFORM as the transform for CHARPOS, returning that call's result.
 */
package org.jallelix.lisp;

// Registers the source transform for CHARPOS.
public final class pprint_46 extends CompiledPrimitive {
    static final Symbol XP = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("CHARPOS", "XP");

    static final LispObject XP_STRUCTURE_READER_TRANSFORM =
        new pprint_47();

    public pprint_46() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(XP, XP_STRUCTURE, XP_STRUCTURE_READER_TRANSFORM);
    }
}
