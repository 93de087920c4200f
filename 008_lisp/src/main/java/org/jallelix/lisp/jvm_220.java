/*
 * Registers the function that rewrites calls to (setf variable-closure-index): execute passes that
 * setf name and a jvm_221 instance to set-source-transform and returns whatever that call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_220 extends CompiledPrimitive {



    public jvm_220() {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_NAME =
        readObjectFromString("(SETF VARIABLE-CLOSURE-INDEX)");

    /**
     * Built once when the class initializes, so repeated calls to execute register this same
     * transformer object rather than a new one each time.
     */
    static final LispObject TRANSFORM_FUNCTION = new jvm_221();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                                  SETF_NAME, TRANSFORM_FUNCTION);
    }
    // ### set-source-transform (setf variable-closure-index)

}
