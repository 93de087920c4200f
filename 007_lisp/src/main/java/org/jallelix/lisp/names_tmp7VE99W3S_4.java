/*
 * Installs a source transform for REFERENCED-OBJ-REF-COUNT through SYSTEM::SET-SOURCE-TRANSFORM,
 * using the single names_tmp7VE99W3S_5 instance held in a static field. It has neither a name nor
 * a lambda list.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_4 extends CompiledPrimitive {
    static final LispObject SOURCE_TRANSFORM_FN = new names_tmp7VE99W3S_5();
    static final Symbol REFERENCED_OBJ_REF_COUNT;
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
	public final LispObject execute() {
        return LispThread.currentThread().execute(names_tmp7VE99W3S_4.SET_SOURCE_TRANSFORM, names_tmp7VE99W3S_4.REFERENCED_OBJ_REF_COUNT, names_tmp7VE99W3S_4.SOURCE_TRANSFORM_FN);
    }

    public names_tmp7VE99W3S_4() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");
    }
}
