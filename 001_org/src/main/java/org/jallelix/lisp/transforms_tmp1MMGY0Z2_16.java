/*
 * A load-time step with no function name. execute registers transforms_tmp1MMGY0Z2_17, created
 * once at class initialisation, as the source transform for TABLE-NAME through
 * SET-SOURCE-TRANSFORM. It returns what that call returns, and repeated calls register the same
 * expander object.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_16 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol TABLE_NAME_SYMBOL;
    static final LispObject TABLE_NAME_EXPANDER;
    static {
        TABLE_NAME_SYMBOL =
            Lisp.internInPackage("TABLE-NAME", "FCDB");
        TABLE_NAME_EXPANDER = new transforms_tmp1MMGY0Z2_17();
    }

    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol SET_SOURCE_TRANSFORM_SYMBOL2 =
            SET_SOURCE_TRANSFORM_SYMBOL;
        final Symbol TABLE_NAME_SYMBOL2 = TABLE_NAME_SYMBOL;
        final LispObject TABLE_NAME_EXPANDER2 = TABLE_NAME_EXPANDER;
        return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL2,
                              TABLE_NAME_SYMBOL2,
                              TABLE_NAME_EXPANDER2);
    }

    public transforms_tmp1MMGY0Z2_16() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
