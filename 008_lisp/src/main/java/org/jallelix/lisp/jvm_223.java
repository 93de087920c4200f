/*
 * Registers jvm_224 as the source transform for variable-environment by handing the symbol and a
 * single shared transformer instance to set-source-transform, then returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_223 extends CompiledPrimitive {



    public jvm_223() {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    
    static final Symbol VARIABLE_ENVIRONMENT_SYMBOL = 
        internInPackage("VARIABLE-ENVIRONMENT", "JVM");

    /**
     * Created once at class initialization; each call to execute registers this same object.
     */
    static final LispObject TRANSFORM_FUNCTION = new jvm_224();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                                  VARIABLE_ENVIRONMENT_SYMBOL,
                                                  TRANSFORM_FUNCTION);
    }
    // ### set-source-transform variable-environment

}
