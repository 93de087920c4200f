/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the symbol CATALOGUE-VERSIONS and a
 * transforms_tmp1MMGY0Z2_10 instance, and returns that call's result. The instance is created
 * once, in the static initializer, so every call passes the same object.
 */
package org.jallelix.lisp;

// ARGS: ()
public final class transforms_tmp1MMGY0Z2_9 extends CompiledPrimitive
{
    static final LispObject CATALOGUE_VERSIONS_FUNCTION;
    static final Symbol CATALOGUE_VERSIONS_SYMBOL;
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL;
    
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(transforms_tmp1MMGY0Z2_9.SET_SOURCE_TRANSFORM_SYMBOL, transforms_tmp1MMGY0Z2_9.CATALOGUE_VERSIONS_SYMBOL, transforms_tmp1MMGY0Z2_9.CATALOGUE_VERSIONS_FUNCTION);
    }
    
    static {
        SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        CATALOGUE_VERSIONS_SYMBOL = Lisp.internInPackage("CATALOGUE-VERSIONS", "FCDB");
        CATALOGUE_VERSIONS_FUNCTION = new transforms_tmp1MMGY0Z2_10();
    }
    
    public transforms_tmp1MMGY0Z2_9() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
