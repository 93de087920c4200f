/*
 * Registers a source transform for the setf function named by the list (SETF TABLE-NAME) when this
 * primitive is executed. The transform object is an instance of transforms_tmp1MMGY0Z2_19, created
 * once and held in a static field.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_18 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL;
    static final LispObject SETF_TABLE_NAME_TRANSFORM;
    static final LispObject SETF_TABLE_NAME;

    @Override
    public final LispObject execute() {
        final LispThread lispThread = LispThread.currentThread();
        return lispThread.execute(transforms_tmp1MMGY0Z2_18.SET_SOURCE_TRANSFORM_SYMBOL, transforms_tmp1MMGY0Z2_18.SETF_TABLE_NAME, transforms_tmp1MMGY0Z2_18.SETF_TABLE_NAME_TRANSFORM);
    }

    public transforms_tmp1MMGY0Z2_18() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        SETF_TABLE_NAME = Lisp.readObjectFromString("(SETF TABLE-NAME)");
        // Creating the instance here runs the static initializer of _19 first, so its cached
        // symbols are ready before any registration uses it.
        SETF_TABLE_NAME_TRANSFORM = new transforms_tmp1MMGY0Z2_19();
    }
}
