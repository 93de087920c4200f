/*
 * Creates or updates the generic function COMPUTE-CLASS-PRECEDENCE-LIST through %DEFGENERIC, with
 * the one-parameter lambda list (CLASS), and returns what %DEFGENERIC returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Defines the generic function compute-class-precedence-list
public final class clos_768 extends CompiledPrimitive
{
    static final LispObject COMPUTE_CPL_LAMBDA_LIST =
        Lisp.readObjectFromString("(CLASS)");
    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol COMPUTE_CLASS_PRECEDENCE_LIST =
        Lisp.internInPackage("COMPUTE-CLASS-PRECEDENCE-LIST", "MOP");
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject result = thread.execute(DEFGENERIC,
                                        COMPUTE_CLASS_PRECEDENCE_LIST,
                                        LAMBDA_LIST_KEY,
                                        COMPUTE_CPL_LAMBDA_LIST);
        // Any extra values from %DEFGENERIC are dropped, so the caller sees only the returned
        // function object.
        thread._values = null;
        return result;
    }

    public clos_768()
    {
        super(NIL, NIL);
    }
}
