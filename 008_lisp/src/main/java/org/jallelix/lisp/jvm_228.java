/*
 * Registers jvm_229 as the source transform for variable-reads by passing the symbol and a single
 * shared transformer to set-source-transform, returning that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_228 extends CompiledPrimitive {



    public jvm_228() {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    
    static final Symbol VARIABLE_READS_SYMBOL = 
        internInPackage("VARIABLE-READS", "JVM");

    /**
     * Created once at class initialization, so every call to execute registers this same
     * transformer object.
     */
    static final LispObject TRANSFORM_FUNCTION = new jvm_229();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                                  VARIABLE_READS_SYMBOL,
                                                  TRANSFORM_FUNCTION);
    }
    // ### set-source-transform variable-reads

}
