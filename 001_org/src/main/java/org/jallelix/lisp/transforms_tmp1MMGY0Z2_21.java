/*
 * Registers, when executed, the object from transforms_tmp1MMGY0Z2_22 as the source transform for
 * FCDB::TABLE-FIELDS, so calls to that reader can be rewritten into direct slot reads.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_21 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL;
    static final Symbol TABLE_FIELDS_SYMBOL;
    static final LispObject TABLE_FIELDS_TRANSFORM;

    @Override
    public final LispObject execute() {
        final LispThread lispThread = LispThread.currentThread();
        return lispThread.execute(transforms_tmp1MMGY0Z2_21.SET_SOURCE_TRANSFORM_SYMBOL, transforms_tmp1MMGY0Z2_21.TABLE_FIELDS_SYMBOL, transforms_tmp1MMGY0Z2_21.TABLE_FIELDS_TRANSFORM);
    }

    public transforms_tmp1MMGY0Z2_21() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        TABLE_FIELDS_SYMBOL = Lisp.internInPackage("TABLE-FIELDS", "FCDB");
        // The instance is built once in the static initializer, so every execution of this
        // primitive registers the same transform object.
        TABLE_FIELDS_TRANSFORM = new transforms_tmp1MMGY0Z2_22();
    }
}
