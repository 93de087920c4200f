/*
 * Registers jvm_226 as the source transform for the setf name (setf variable-environment), passing
 * that name and one shared transformer to set-source-transform and returning the result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_225 extends CompiledPrimitive {



    public jvm_225() {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Read once from text at class initialization; the resulting list is the name passed to
     * set-source-transform.
     */
    static final LispObject SETF_NAME =
        readObjectFromString("(SETF VARIABLE-ENVIRONMENT)");

    static final LispObject TRANSFORM_FUNCTION = new jvm_226();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                                  SETF_NAME, TRANSFORM_FUNCTION);
    }
    // ### set-source-transform (setf variable-environment)

}
