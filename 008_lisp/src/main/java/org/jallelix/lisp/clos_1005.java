/*
 * Defines the generic function SPECIALIZER-DIRECT-GENERIC-FUNCTIONS, lambda list (SPECIALIZER),
 * through MOP's %DEFGENERIC and returns what that call returns.
 */
package org.jallelix.lisp;

public final class clos_1005 extends CompiledPrimitive {
    static final Symbol DEFGENERIC_INTERNAL = Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final Symbol SPECIALIZER_DIRECT_GENERIC_FUNCTIONS = Lisp.internInPackage("SPECIALIZER-DIRECT-GENERIC-FUNCTIONS", "MOP");
    static final Symbol KEYWORD_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject SPECIALIZER_LAMBDA_LIST = Lisp.readObjectFromString("(SPECIALIZER)");

    @Override
    public LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject f = thread.execute(
                DEFGENERIC_INTERNAL, SPECIALIZER_DIRECT_GENERIC_FUNCTIONS, KEYWORD_LAMBDA_LIST, SPECIALIZER_LAMBDA_LIST);
        // Clearing the thread's recorded values makes the caller see only the primary value, with
        // no extra values left over from %DEFGENERIC.
        thread._values = null;
        return f;
    }

    public clos_1005() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
