/*
 * Registers jvm_231 as the source transform for (setf variable-reads) by passing that setf name
 * and one shared transformer to set-source-transform, returning its result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_230 extends CompiledPrimitive {



    public jvm_230() {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_NAME =
        readObjectFromString("(SETF VARIABLE-READS)");

    /**
     * Created once at class initialization, so every call to execute registers the same object.
     */
    static final LispObject TRANSFORM_FUNCTION = new jvm_231();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                                  SETF_NAME, TRANSFORM_FUNCTION);
    }
    // ### set-source-transform (setf variable-reads)
}
