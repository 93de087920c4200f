/*
 * Defines the generic function SPECIALIZER-DIRECT-METHODS, lambda list (SPECIALIZER), through
 * MOP's %DEFGENERIC and returns its primary value. The thread's recorded values are cleared first,
 * so no secondary value reaches the caller.
 */
package org.jallelix.lisp;

public final class clos_1010 extends CompiledPrimitive {
    static final Symbol DEFGENERIC_INTERNAL = Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final Symbol SPECIALIZER_DIRECT_METHODS = Lisp.internInPackage("SPECIALIZER-DIRECT-METHODS", "MOP");
    static final Symbol KEYWORD_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject SPECIALIZER_LAMBDA_LIST = Lisp.readObjectFromString("(SPECIALIZER)");

    @Override
    public LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject f = thread.execute(DEFGENERIC_INTERNAL, SPECIALIZER_DIRECT_METHODS, KEYWORD_LAMBDA_LIST, SPECIALIZER_LAMBDA_LIST);
        thread._values = null;
        return f;
    }

    public clos_1010() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
