/*
 * Anonymous handler function used by GET-HOSTS-BY-NAME: it passes the signalled condition C to
 * USOCKET's HANDLE-CONDITION, with NIL as the second argument, and returns that result.
 */
package org.jallelix.lisp;

public final class abcl_tmpFN4CDJNQ_9 extends CompiledPrimitive {

    public abcl_tmpFN4CDJNQ_9() {
        super(Lisp.NIL, Lisp.readObjectFromString("(C)"));
    }
    private static final Symbol HANDLE_CONDITION = Lisp.internInPackage("HANDLE-CONDITION", "USOCKET");

    @Override
    public final LispObject execute(LispObject condition) {
        // delegate to usocket's handle-condition
        return LispThread.currentThread().execute(HANDLE_CONDITION, condition, Lisp.NIL);
    }
}
