/*
 * When executed, calls SET-SOURCE-TRANSFORM to register the pprint_37 transform under the symbol
 * BLOCK-STACK-PTR, and returns whatever that call returns.
 */
package org.jallelix.lisp;

// Registers the source transform for BLOCK-STACK-PTR.
public final class pprint_36 extends CompiledPrimitive {
    /**
     * Despite its name, XP holds SET-SOURCE-TRANSFORM, the function that execute calls.
     */
    static final Symbol XP = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("BLOCK-STACK-PTR", "XP");

    static final LispObject XP_STRUCTURE_READER_TRANSFORM =
        new pprint_37();

    public pprint_36() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(XP, XP_STRUCTURE, XP_STRUCTURE_READER_TRANSFORM);
    }
}
