/*
 * Registers, when executed, the object from transforms_tmp1MMGY0Z2_24 as the source transform for
 * the setf function named by the list (SETF TABLE-FIELDS). That list is read from text once, in
 * the static initializer.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_23 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL;
    static final LispObject SETF_TABLE_FIELDS_TRANSFORM;
    static final LispObject SETF_TABLE_FIELDS;

    @Override
    public final LispObject execute() {
        final LispThread lispThread = LispThread.currentThread();
        return lispThread.execute(transforms_tmp1MMGY0Z2_23.SET_SOURCE_TRANSFORM_SYMBOL, transforms_tmp1MMGY0Z2_23.SETF_TABLE_FIELDS, transforms_tmp1MMGY0Z2_23.SETF_TABLE_FIELDS_TRANSFORM);
    }

    public transforms_tmp1MMGY0Z2_23() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        SETF_TABLE_FIELDS = Lisp.readObjectFromString("(SETF TABLE-FIELDS)");
        // Building the transform here runs the static initializer of _24, so its cached symbols
        // exist before registration.
        SETF_TABLE_FIELDS_TRANSFORM = new transforms_tmp1MMGY0Z2_24();
    }
}
