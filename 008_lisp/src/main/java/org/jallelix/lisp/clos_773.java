/*
 * Creates or updates the generic function COMPUTE-SLOTS through %DEFGENERIC, with the lambda list
 * (CLASS), and returns what %DEFGENERIC returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Defines the generic function compute-slots
public final class clos_773 extends CompiledPrimitive
{
    static final LispObject COMPUTE_SLOTS_LAMBDA_LIST =
        Lisp.readObjectFromString("(CLASS)");
    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol COMPUTE_SLOTS =
        Lisp.internInPackage("COMPUTE-SLOTS", "MOP");
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");

    @Override
    public final LispObject execute()
    {
    	final LispThread thread = LispThread.currentThread();
        final LispObject result = thread.execute(DEFGENERIC, COMPUTE_SLOTS, LAMBDA_LIST_KEY, COMPUTE_SLOTS_LAMBDA_LIST);
        // Any extra values from %DEFGENERIC are dropped, so the caller sees only the primary
        // value.
        thread._values = null;
        return result;
    }

    public clos_773()
    {
        super(NIL, NIL);
    }
}
