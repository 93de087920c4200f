/*
 * Registers, when executed, the object from transforms_tmp1MMGY0Z2_29 as the source transform for
 * the setf function named by the list (SETF TABLE-KEY), read from text once at class
 * initialization.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_28 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL;
    static final LispObject SETF_TABLE_KEY_TRANSFORM;
    static final LispObject SETF_TABLE_KEY;

    @Override
    public final LispObject execute() {
        final LispThread lispThread = LispThread.currentThread();
        return lispThread.execute(transforms_tmp1MMGY0Z2_28.SET_SOURCE_TRANSFORM_SYMBOL, transforms_tmp1MMGY0Z2_28.SETF_TABLE_KEY, transforms_tmp1MMGY0Z2_28.SETF_TABLE_KEY_TRANSFORM);
    }

    public transforms_tmp1MMGY0Z2_28() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        SETF_TABLE_KEY = Lisp.readObjectFromString("(SETF TABLE-KEY)");
        // Instantiating _29 here runs its static initializer, so its cached symbols exist before
        // registration.
        SETF_TABLE_KEY_TRANSFORM = new transforms_tmp1MMGY0Z2_29();
    }
}
