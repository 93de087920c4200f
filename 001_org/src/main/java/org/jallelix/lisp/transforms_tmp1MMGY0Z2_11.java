/*
 * A load-time step with no function name. Running execute registers the source transform for (SETF
 * CATALOGUE-VERSIONS) through SET-SOURCE-TRANSFORM. It uses a single expander instance of
 * transforms_tmp1MMGY0Z2_12, created when the class is initialised, so every call registers the
 * same object.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_11 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_CATALOGUE_VERSIONS;
    static final LispObject SETF_EXPANDER;
    static {
        SETF_CATALOGUE_VERSIONS =
                Lisp.readObjectFromString("(SETF CATALOGUE-VERSIONS)");
        SETF_EXPANDER = new transforms_tmp1MMGY0Z2_12();
    }

    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol SET_SOURCE_TRANSFORM_SYMBOL2 =
                SET_SOURCE_TRANSFORM_SYMBOL;
        final LispObject SETF_CATALOGUE_VERSIONS2 = SETF_CATALOGUE_VERSIONS;
        final LispObject SETF_EXPANDER2 = SETF_EXPANDER;
        return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL2,
                              SETF_CATALOGUE_VERSIONS2,
                              SETF_EXPANDER2);
    }

    public transforms_tmp1MMGY0Z2_11() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
