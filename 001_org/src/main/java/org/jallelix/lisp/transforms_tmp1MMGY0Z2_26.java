/*
 * Registers, when executed, the object from transforms_tmp1MMGY0Z2_27 as the source transform for
 * FCDB::TABLE-KEY, letting calls to that reader become direct slot reads.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_26 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL;
    static final Symbol TABLE_KEY_SYMBOL;
    static final LispObject TABLE_KEY_TRANSFORM;

    @Override
    public final LispObject execute() {
        final LispThread lispThread = LispThread.currentThread();
        return lispThread.execute(transforms_tmp1MMGY0Z2_26.SET_SOURCE_TRANSFORM_SYMBOL, transforms_tmp1MMGY0Z2_26.TABLE_KEY_SYMBOL, transforms_tmp1MMGY0Z2_26.TABLE_KEY_TRANSFORM);
    }

    public transforms_tmp1MMGY0Z2_26() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        TABLE_KEY_SYMBOL = Lisp.internInPackage("TABLE-KEY", "FCDB");
        // The transform is created once in the static initializer and reused by every execution of
        // this primitive.
        TABLE_KEY_TRANSFORM = new transforms_tmp1MMGY0Z2_27();
    }
}
